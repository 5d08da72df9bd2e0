/*
 * Click handler that forwards each click to pressDigit3 on the ContactActivity_ it was built with.
 */
package com.evrotia.oldManLauncher.views;

import android.view.View;

final class KeyThreeListener implements View.OnClickListener {
	final ContactActivity_ contactActivity;

	KeyThreeListener(ContactActivity_ activity) {
		this.contactActivity = activity;
	}

	public final void onClick(View view) {
		contactActivity.pressDigit3();
	}
}
