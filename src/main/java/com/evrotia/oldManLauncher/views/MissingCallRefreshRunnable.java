package com.evrotia.oldManLauncher.views;

import android.util.Log;

/**
 * Calls the base refreshCallInfo. A RuntimeException is logged and does not escape run.
 */
final class MissingCallRefreshRunnable
	implements Runnable
{

	MissingCallRefreshRunnable(MissingCallActivity_ missingcallactivity_)
	{
		activity = missingcallactivity_;
	}

	@Override
	public final void run()
	{
		try
		{
			MissingCallActivity_.callSuperRefreshCallInfo(activity);
			return;
		}
		catch (RuntimeException runtimeexception)
		{
			Log.e("MissingCallActivity_", "A runtime exception was thrown while executing code in a runnable", runtimeexception);
		}
	}

	final MissingCallActivity_ activity;
}
