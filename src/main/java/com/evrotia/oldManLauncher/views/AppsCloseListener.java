/*
 * Click handler that closes the apps screen by passing every click to the activity's
 * closeActivity, whatever view was clicked.
 */
package com.evrotia.oldManLauncher.views;

import android.view.View;

final class AppsCloseListener implements View.OnClickListener {
    final AppsActivity_ activity;

    AppsCloseListener(AppsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.closeActivity();
    }
}
