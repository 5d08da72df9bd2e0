/*
 * Click handler that forwards each click to callContact on the ContactActivity_ it was built with.
 */
package com.evrotia.oldManLauncher.views;

import android.view.View;

final class CallContactListener implements View.OnClickListener {
	final ContactActivity_ contactActivity;

	CallContactListener(ContactActivity_ activity) {
		this.contactActivity = activity;
	}

	public final void onClick(View view) {
		contactActivity.callContact();
	}
}
