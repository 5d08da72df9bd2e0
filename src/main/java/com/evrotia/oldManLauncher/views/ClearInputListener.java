/*
 * Long-click handler that calls clearInput on the held ContactActivity_ and returns true, so the
 * long click counts as consumed.
 */
package com.evrotia.oldManLauncher.views;

import android.view.View;

final class ClearInputListener implements View.OnLongClickListener {
	final ContactActivity_ contactActivity;

	ClearInputListener(ContactActivity_ activity) {
		this.contactActivity = activity;
	}

	public final boolean onLongClick(View view) {
		contactActivity.clearInput();
		return true;
	}
}
