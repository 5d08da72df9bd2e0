/*
 * Forwards every click, whatever the view, to editContact on the ContactActivity_ given at
 * construction.
 */
package com.evrotia.oldManLauncher.views;

import android.view.View;

final class ContactEditClickListener
	implements View.OnClickListener
{

	ContactEditClickListener(ContactActivity_ activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		activity.editContact();
	}

	final ContactActivity_ activity;
}
