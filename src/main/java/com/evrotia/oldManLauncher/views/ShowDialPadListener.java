/*
 * Click handler that forwards each click to showDialPad on the ContactActivity_ it was built with.
 */
package com.evrotia.oldManLauncher.views;

import android.view.View;

final class ShowDialPadListener implements View.OnClickListener {
	final ContactActivity_ contactActivity;

	ShowDialPadListener(ContactActivity_ activity) {
		this.contactActivity = activity;
	}

	public final void onClick(View view) {
		contactActivity.showDialPad();
	}
}
