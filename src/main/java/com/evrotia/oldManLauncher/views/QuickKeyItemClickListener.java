package com.evrotia.oldManLauncher.views;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.evrotia.oldManLauncher.model.AppItem;

final class QuickKeyItemClickListener
	implements AdapterView.OnItemClickListener
{

	QuickKeyItemClickListener(QuickKeySelectActivity quickkeyselectactivity)
	{
		activity = quickkeyselectactivity;
	}

	@Override
	public final void onItemClick(AdapterView adapterview, View view, int i, long l)
	{
		AppItem appitem = (AppItem)view.getTag();
		// The shortcut is stored before RESULT_OK is set, so a caller that reloads on resume sees
		// the new value.
		activity.appConfig.setShortcut(activity.position, appitem.getPackageName());
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}

	final QuickKeySelectActivity activity;
}
