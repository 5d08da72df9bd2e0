/*
 * Lists apps through AppListAdapter; tapping a row launches that app through
 * AppListItemClickListener, and closeActivity simply finishes.
 */
package com.evrotia.oldManLauncher.views;

import com.evrotia.oldManLauncher.adapter.AppListAdapter;
import com.evrotia.oldManLauncher.widgets.ListController;

public class ShortcutSelectActivity extends BaseActivity {
  private ListController list;

  final void setupList() {
    AppListAdapter adapter = new AppListAdapter(this);
    list = new ListController(this, adapter);
    list.setOnItemClickListener(new AppListItemClickListener(this));
    list.refresh();
  }

  final void closeActivity() {
    finish();
  }
}
