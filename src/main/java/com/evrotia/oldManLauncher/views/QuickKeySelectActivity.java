/*
 * Lists apps so the user can choose the app for the shortcut slot given by position. The adapter
 * receives that slot's current shortcut, row taps are saved by QuickKeyItemClickListener, and
 * closeActivity finishes with RESULT_CANCELED.
 */
package com.evrotia.oldManLauncher.views;

import android.widget.TextView;

import com.evrotia.oldManLauncher.adapter.AppListAdapter;
import com.evrotia.oldManLauncher.widgets.ListController;

/**
 * 快捷键选择
 */
public class QuickKeySelectActivity extends BaseActivity {
  TextView title;
  int position;
  private ListController list;

  final void setupList() {
    title.setText("选择快捷键");
    AppListAdapter adapter = new AppListAdapter(this, appConfig.getShortcut(position));
    list = new ListController(this, adapter);
    list.setOnItemClickListener(new QuickKeyItemClickListener(this));
    list.refresh();
  }

  final void closeActivity() {
    setResult(RESULT_CANCELED);
    finish();
  }
}
