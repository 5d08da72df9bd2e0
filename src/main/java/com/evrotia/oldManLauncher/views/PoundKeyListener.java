/*
 * Click handler that forwards each click to pressHash on the ContactActivity_ it was built with.
 */
package com.evrotia.oldManLauncher.views;

import android.view.View;

final class PoundKeyListener implements View.OnClickListener {
	final ContactActivity_ contactActivity;

	PoundKeyListener(ContactActivity_ activity) {
		this.contactActivity = activity;
	}

	public final void onClick(View view) {
		contactActivity.pressHash();
	}
}
