/*
 * Click handler that passes every click on its view to the message screen's replySms.
 */
package com.evrotia.oldManLauncher.views;

import android.view.View;

final class SmsViewReplyListener implements View.OnClickListener {
    final SmsViewActivity_ activity;

    SmsViewReplyListener(SmsViewActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.replySms();
    }
}
