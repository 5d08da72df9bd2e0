/*
 * Callback run when the welcome pages finish: it empties and hides the welcome container, then
 * stores first-run-done so initPanels skips the welcome next time.
 */
package com.evrotia.oldManLauncher.views;

import android.view.View;

import com.evrotia.oldManLauncher.widgets.Callback;

final class MainMenuPanelCloseListener
	implements Callback
{

	MainMenuPanelCloseListener(MainMenuActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onDone()
	{
		activity.welcomeContainer.removeAllViews();
		activity.welcomeContainer.setVisibility(View.GONE);
		activity.appConfig.setFirstRunDone();
	}

	final MainMenuActivity activity;
}
