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

	MissingCallTextRunnable(MissingCallActivity_ missingcallactivity_, TextView textview, String s)
	{
		activity = missingcallactivity_;
		view = textview;
		text = s;
	}

	@Override
	public final void run()
	{
		try
		{
			MissingCallActivity_.callSuperSetTextSafely(activity, view, text);
			return;
		}
		catch (RuntimeException runtimeexception)
		{
			Log.e("MissingCallActivity_", "A runtime exception was thrown while executing code in a runnable", runtimeexception);
		}
	}

	final MissingCallActivity_ activity;
	final TextView view;
	final String text;
}
