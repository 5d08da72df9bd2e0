/*
 * Forwards every click, whatever the view, to selectThird on the EditMainActivity_ given at
 * construction.
 */
package com.evrotia.oldManLauncher.views;

import android.view.View;

final class EditMainThirdClickListener
	implements View.OnClickListener
{

	EditMainThirdClickListener(EditMainActivity_ activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		activity.selectThird();
	}

	final EditMainActivity_ activity;
}
