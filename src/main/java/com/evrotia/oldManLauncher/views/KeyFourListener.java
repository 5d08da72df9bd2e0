package com.evrotia.oldManLauncher.views;

import android.view.View;

/**
 * Click on the 4 key forwards to the activity's pressDigit4.
 */
final class KeyFourListener implements View.OnClickListener {
	final ContactActivity_ contactActivity;

	KeyFourListener(ContactActivity_ activity) {
		this.contactActivity = activity;
	}

	public final void onClick(View view) {
		contactActivity.pressDigit4();
	}
}
