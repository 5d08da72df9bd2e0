/*
 * Forwards every click, whatever the view, to openContacts on the MainActivity_ given at
 * construction.
 */
package com.evrotia.oldManLauncher.views;

import android.view.View;

final class MainContactsClickListener
	implements View.OnClickListener
{

	MainContactsClickListener(MainActivity_ activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		activity.openContacts();
	}

	final MainActivity_ activity;
}
