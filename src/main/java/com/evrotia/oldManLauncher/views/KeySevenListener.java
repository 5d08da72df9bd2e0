package com.evrotia.oldManLauncher.views;

import android.view.View;

/**
 * Click on the 7 key forwards to the activity's pressDigit7.
 */
final class KeySevenListener implements View.OnClickListener {
	final ContactActivity_ contactActivity;

	KeySevenListener(ContactActivity_ activity) {
		this.contactActivity = activity;
	}

	public final void onClick(View view) {
		contactActivity.pressDigit7();
	}
}
