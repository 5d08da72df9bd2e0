/*
 * Call log screen. setupList builds a list controller with a call history adapter and a row click
 * handler, and onResume refreshes the list each time the screen returns. setupList must run before
 * the first onResume, because refresh goes through historyList.
 */
package com.evrotia.oldManLauncher.views;

import com.evrotia.oldManLauncher.adapter.CallHistoryAdapter;
import com.evrotia.oldManLauncher.widgets.ListController;

public class CallHistoryActivity extends BaseActivity {

    ListController historyList;

    final void setupList() {
        historyList = new ListController(this, new CallHistoryAdapter(this));
        historyList.setOnItemClickListener(new CallHistoryItemClickListener(
                this));
    }

    final void close() {
        this.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        historyList.refresh();
    }
}
