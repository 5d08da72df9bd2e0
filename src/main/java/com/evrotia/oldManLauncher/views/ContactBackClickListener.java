package com.evrotia.oldManLauncher.views;

import android.view.View;

/**
 * Forwards any click to showDefaultPanel on the activity. The clicked view is ignored.
 */
final class ContactBackClickListener
	implements View.OnClickListener
{

	ContactBackClickListener(ContactActivity_ activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		activity.showDefaultPanel();
	}

	final ContactActivity_ activity;
}
