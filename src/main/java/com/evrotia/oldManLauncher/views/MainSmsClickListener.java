package com.evrotia.oldManLauncher.views;

import android.view.View;

/**
 * Forwards any click to openSms on the activity. The clicked view is ignored.
 */
final class MainSmsClickListener
	implements View.OnClickListener
{

	MainSmsClickListener(MainActivity_ activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		activity.openSms();
	}

	final MainActivity_ activity;
}
