/*
 * Forwards every click, whatever the view, to callContact on the ContactActivity_ given at
 * construction.
 */
package com.evrotia.oldManLauncher.views;

import android.view.View;

final class ContactCallClickListener
	implements View.OnClickListener
{

	ContactCallClickListener(ContactActivity_ activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		activity.callContact();
	}

	final ContactActivity_ activity;
}
