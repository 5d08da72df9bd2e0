/*
 * Click handler that forwards each click to pressStar on the ContactActivity_ it was built with.
 */
package com.evrotia.oldManLauncher.views;

import android.view.View;

final class StarKeyListener implements View.OnClickListener {
	final ContactActivity_ contactActivity;

	StarKeyListener(ContactActivity_ activity) {
		this.contactActivity = activity;
	}

	public final void onClick(View view) {
		contactActivity.pressStar();
	}
}
