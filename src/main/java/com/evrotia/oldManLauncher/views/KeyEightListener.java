/*
 * Click handler that forwards each click to pressDigit8 on the ContactActivity_ it was built with.
 */
package com.evrotia.oldManLauncher.views;

import android.view.View;

final class KeyEightListener implements View.OnClickListener {
	final ContactActivity_ contactActivity;

	KeyEightListener(ContactActivity_ activity) {
		this.contactActivity = activity;
	}

	public final void onClick(View view) {
		contactActivity.pressDigit8();
	}
}
