/*
 * Forwards every click, whatever the view, to closeActivity on the SelectAppActivity_ given at
 * construction.
 */
package com.evrotia.oldManLauncher.views;

import android.view.View;

final class SelectAppCloseClickListener
	implements View.OnClickListener
{

	SelectAppCloseClickListener(SelectAppActivity_ activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		activity.closeActivity();
	}

	final SelectAppActivity_ activity;
}
