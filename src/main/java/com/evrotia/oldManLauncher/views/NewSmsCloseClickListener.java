/*
 * Forwards every click, whatever the view, to closeActivity on the NewSmsActivity_ given at
 * construction.
 */
package com.evrotia.oldManLauncher.views;

import android.view.View;

final class NewSmsCloseClickListener
	implements View.OnClickListener
{

	NewSmsCloseClickListener(NewSmsActivity_ activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		activity.closeActivity();
	}

	final NewSmsActivity_ activity;
}
