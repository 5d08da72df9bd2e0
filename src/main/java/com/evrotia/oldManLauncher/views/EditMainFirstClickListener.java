/*
 * Forwards every click, whatever the view, to selectFirst on the EditMainActivity_ given at
 * construction.
 */
package com.evrotia.oldManLauncher.views;

import android.view.View;

final class EditMainFirstClickListener
	implements View.OnClickListener
{

	EditMainFirstClickListener(EditMainActivity_ activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		activity.selectFirst();
	}

	final EditMainActivity_ activity;
}
