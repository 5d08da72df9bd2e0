/*
 * Click handler that closes the call history screen by passing every click to the activity's
 * close, whatever view was clicked.
 */
package com.evrotia.oldManLauncher.views;

import android.view.View;

final class CallHistoryCloseListener implements View.OnClickListener {
    final CallHistoryActivity_ activity;

    CallHistoryCloseListener(CallHistoryActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.close();
    }
}
