/*
 * Click handler that closes the message list by passing every click to the activity's close.
 */
package com.evrotia.oldManLauncher.views;

import android.view.View;

final class SmsListCloseListener implements View.OnClickListener {
    final SmsListActivity_ activity;

    SmsListCloseListener(SmsListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.close();
    }
}
