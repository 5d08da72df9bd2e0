/*
 * Click handler that forwards each click to callInput on the ContactActivity_ it was built with.
 */
package com.evrotia.oldManLauncher.views;

import android.view.View;

final class CallNumberListener implements View.OnClickListener {
	final ContactActivity_ contactActivity;

	CallNumberListener(ContactActivity_ activity) {
		this.contactActivity = activity;
	}

	public final void onClick(View view) {
		contactActivity.callInput();
	}
}
