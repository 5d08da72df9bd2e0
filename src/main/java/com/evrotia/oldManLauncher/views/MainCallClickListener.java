/*
 * Forwards every click, whatever the view, to openCall on the MainActivity_ given at construction.
 */
package com.evrotia.oldManLauncher.views;

import android.view.View;

final class MainCallClickListener
	implements View.OnClickListener
{

	MainCallClickListener(MainActivity_ activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		activity.openCall();
	}

	final MainActivity_ activity;
}
