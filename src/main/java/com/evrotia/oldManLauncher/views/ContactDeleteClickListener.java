/*
 * Forwards every click, whatever the view, to deleteContact on the ContactActivity_ given at
 * construction.
 */
package com.evrotia.oldManLauncher.views;

import android.view.View;

final class ContactDeleteClickListener
	implements View.OnClickListener
{

	ContactDeleteClickListener(ContactActivity_ activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		activity.deleteContact();
	}

	final ContactActivity_ activity;
}
