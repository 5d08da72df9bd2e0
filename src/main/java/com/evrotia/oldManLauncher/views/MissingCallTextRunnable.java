package com.evrotia.oldManLauncher.views;

import android.util.Log;
import android.widget.TextView;

/**
 * Applies text to view through the base setText. A RuntimeException is logged and does not escape
 * run.
 */
final class MissingCallTextRunnable
	implements Runnable
{

	MissingCallTextRunnable(MissingCallActivity_ activity, TextView view, String text)
	{
		this.activity = activity;
		this.view = view;
		this.text = text;
	}

	@Override
	public final void run()
	{
		try
		{
			MissingCallActivity_.callSuperSetText(activity, view, text);
		}
		catch (RuntimeException e)
		{
			Log.e("MissingCallActivity_", "A runtime exception was thrown while executing code in a runnable", e);
		}
	}

	final MissingCallActivity_ activity;
	final TextView view;
	final String text;
}
