/*
 * Click handler that passes every click on its view to the SMS editor's sendSms.
 */
package com.evrotia.oldManLauncher.views;

import android.view.View;

final class SmsEditSendListener implements View.OnClickListener {
    final SmsEditActivity_ activity;

    SmsEditSendListener(SmsEditActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sendSms();
    }
}
