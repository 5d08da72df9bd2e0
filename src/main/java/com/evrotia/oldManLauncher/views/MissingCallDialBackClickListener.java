/*
 * Forwards every click, whatever the view, to dialBack on the MissingCallActivity_ given at
 * construction.
 */
package com.evrotia.oldManLauncher.views;

import android.view.View;

final class MissingCallDialBackClickListener
	implements View.OnClickListener
{

	MissingCallDialBackClickListener(MissingCallActivity_ activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		activity.dialBack();
	}

	final MissingCallActivity_ activity;
}
