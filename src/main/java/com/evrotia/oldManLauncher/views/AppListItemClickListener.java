/*
 * Launches the app behind a tapped list row: the row view's tag must hold an AppItem, which is
 * launched with the ShortcutSelectActivity given at construction.
 */
package com.evrotia.oldManLauncher.views;

import android.view.View;
import android.widget.AdapterView;

import com.evrotia.oldManLauncher.model.AppItem;

final class AppListItemClickListener
	implements AdapterView.OnItemClickListener
{

	AppListItemClickListener(ShortcutSelectActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id)
	{
		((AppItem)view.getTag()).launch(activity);
	}

	final ShortcutSelectActivity activity;
}
