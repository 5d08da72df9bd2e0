/*
 * Forwards every click, whatever the view, to sendSms on the ContactActivity_ given at
 * construction.
 */
package com.evrotia.oldManLauncher.views;

import android.view.View;

final class ContactSmsClickListener
	implements View.OnClickListener
{

	ContactSmsClickListener(ContactActivity_ activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		activity.sendSms();
	}

	final ContactActivity_ activity;
}
