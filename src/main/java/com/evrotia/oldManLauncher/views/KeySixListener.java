package com.evrotia.oldManLauncher.views;

import android.view.View;

/**
 * Click on the 6 key forwards to the activity's pressDigit6.
 */
final class KeySixListener implements View.OnClickListener {
	final ContactActivity_ contactActivity;

	KeySixListener(ContactActivity_ activity) {
		this.contactActivity = activity;
	}

	public final void onClick(View view) {
		contactActivity.pressDigit6();
	}
}
