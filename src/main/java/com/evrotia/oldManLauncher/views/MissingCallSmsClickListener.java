package com.evrotia.oldManLauncher.views;

import android.view.View;

/**
 * Forwards any click to closeNotice on the activity. The clicked view is ignored.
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
		activity.closeNotice();
	}

	final MissingCallActivity_ activity;
}
