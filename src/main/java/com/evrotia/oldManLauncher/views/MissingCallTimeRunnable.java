package com.evrotia.oldManLauncher.views;

import android.util.Log;

import java.util.Date;

/**
 * Applies date through the base setTime. A RuntimeException is logged and does not escape run.
 */
final class MissingCallTimeRunnable
	implements Runnable
{

	MissingCallTimeRunnable(MissingCallActivity_ missingcallactivity_, Date date1)
	{
		activity = missingcallactivity_;
		date = date1;
	}

	@Override
	public final void run()
	{
		try
		{
			MissingCallActivity_.callSuperSetTimeSafely(activity, date);
			return;
		}
		catch (RuntimeException runtimeexception)
		{
			Log.e("MissingCallActivity_", "A runtime exception was thrown while executing code in a runnable", runtimeexception);
		}
	}

	final MissingCallActivity_ activity;
	final Date date;
}
