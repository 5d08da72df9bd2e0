/*
 * Click handler that forwards each click to pressDigit2 on the ContactActivity_ it was built with.
 */
package com.evrotia.oldManLauncher.views;

import android.view.View;

final class KeyTwoListener implements View.OnClickListener {
	final ContactActivity_ contactActivity;

	KeyTwoListener(ContactActivity_ activity) {
		this.contactActivity = activity;
	}

	public final void onClick(View view) {
		contactActivity.pressDigit2();
	}
}
