/*
 * Click handler that passes every click on its view to the settings activity's confirm.
 */
package com.evrotia.oldManLauncher.views;

import android.view.View;

final class SettingsConfirmListener implements View.OnClickListener {
    final SettingActivity_ activity;

    SettingsConfirmListener(SettingActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.confirm();
    }
}
