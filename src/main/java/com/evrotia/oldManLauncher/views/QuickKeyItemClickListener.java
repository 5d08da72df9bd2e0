/*
 * Handles a pick in the quick-key list. The row's AppItem tag supplies a package name, which is
 * saved as the shortcut for the activity's position, and then the activity finishes with
 * RESULT_OK.
 */
package com.evrotia.oldManLauncher.views;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.evrotia.oldManLauncher.model.AppItem;

final class QuickKeyItemClickListener
	implements AdapterView.OnItemClickListener
{

	QuickKeyItemClickListener(QuickKeySelectActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id)
	{
		AppItem item = (AppItem) view.getTag();
		activity.appConfig.setShortcut(activity.position, item.getPackageName());
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}

	final QuickKeySelectActivity activity;
}
