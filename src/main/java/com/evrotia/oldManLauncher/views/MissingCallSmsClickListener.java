package com.evrotia.oldManLauncher.views;

import android.view.View;

/**
 * Forwards any click to sendSms on the activity. The clicked view is ignored.
 */
final class MissingCallSmsClickListener
	implements View.OnClickListener
{

	MissingCallSmsClickListener(MissingCallActivity_ activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		activity.sendSms();
	}

	final MissingCallActivity_ activity;
}
