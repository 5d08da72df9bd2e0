/*
 * Click handler that passes every click on its view to the message screen's confirmDelete.
 */
package com.evrotia.oldManLauncher.views;

import android.view.View;

final class SmsViewDeleteListener implements View.OnClickListener {
    final SmsViewActivity_ activity;

    SmsViewDeleteListener(SmsViewActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.confirmDelete();
    }
}
