package com.evrotia.oldManLauncher.views;

import android.util.Log;

import java.util.Date;

/**
 * Applies date through the base setTime. A RuntimeException is logged and does not escape run.
 */
final class MissingCallTimeRunnable
	implements Runnable
{

	MissingCallTimeRunnable(MissingCallActivity_ activity, Date date)
	{
		this.activity = activity;
		this.date = date;
	}

	@Override
	public final void run()
	{
		try
		{
			MissingCallActivity_.callSuperSetTime(activity, date);
		}
		catch (RuntimeException e)
		{
			Log.e("MissingCallActivity_", "A runtime exception was thrown while executing code in a runnable", e);
		}
	}

	final MissingCallActivity_ activity;
	final Date date;
}
