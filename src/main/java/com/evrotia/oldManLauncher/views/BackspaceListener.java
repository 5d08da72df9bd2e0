/*
 * Click handler that forwards each click to deleteLastDigit on the ContactActivity_ it was built
 * with.
 */
package com.evrotia.oldManLauncher.views;

import android.view.View;

final class BackspaceListener implements View.OnClickListener {
	final ContactActivity_ contactActivity;

	BackspaceListener(ContactActivity_ activity) {
		this.contactActivity = activity;
	}

	public final void onClick(View view) {
		contactActivity.deleteLastDigit();
	}
}
