package com.evrotia.oldManLauncher.views;

import android.view.View;

/**
 * Forwards any click to replySms on the activity. The clicked view is ignored.
 */
final class NewSmsDeleteClickListener
	implements View.OnClickListener
{

	NewSmsDeleteClickListener(NewSmsActivity_ activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		activity.replySms();
	}

	final NewSmsActivity_ activity;
}
