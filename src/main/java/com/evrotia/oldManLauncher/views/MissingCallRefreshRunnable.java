package com.evrotia.oldManLauncher.views;

import android.util.Log;

/**
 * Calls the base refreshCallInfo. A RuntimeException is logged and does not escape run.
 */
final class MissingCallRefreshRunnable
	implements Runnable
{

	MissingCallRefreshRunnable(MissingCallActivity_ activity)
	{
		this.activity = activity;
	}

	@Override
	public final void run()
	{
		try
		{
			MissingCallActivity_.callSuperRefreshCallInfo(activity);
		}
		catch (RuntimeException e)
		{
			Log.e("MissingCallActivity_", "A runtime exception was thrown while executing code in a runnable", e);
		}
	}

	final MissingCallActivity_ activity;
}
