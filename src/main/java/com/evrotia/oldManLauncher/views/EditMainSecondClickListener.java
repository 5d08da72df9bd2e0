/*
 * Forwards every click, whatever the view, to selectSecond on the EditMainActivity_ given at
 * construction.
 */
package com.evrotia.oldManLauncher.views;

import android.view.View;

final class EditMainSecondClickListener
	implements View.OnClickListener
{

	EditMainSecondClickListener(EditMainActivity_ activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		activity.selectSecond();
	}

	final EditMainActivity_ activity;
}
