/*
 * Click handler that passes every click on its view to the SMS editor's pickContact.
 */
package com.evrotia.oldManLauncher.views;

import android.view.View;

final class SmsEditPickContactListener implements View.OnClickListener {
    final SmsEditActivity_ activity;

    SmsEditPickContactListener(SmsEditActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pickContact();
    }
}
