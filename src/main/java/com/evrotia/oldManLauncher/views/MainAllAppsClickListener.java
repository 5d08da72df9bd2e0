/*
 * Forwards every click, whatever the view, to openAllApps on the MainActivity_ given at
 * construction.
 */
package com.evrotia.oldManLauncher.views;

import android.view.View;

final class MainAllAppsClickListener
	implements View.OnClickListener
{

	MainAllAppsClickListener(MainActivity_ activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		activity.openAllApps();
	}

	final MainActivity_ activity;
}
