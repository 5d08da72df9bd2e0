/*
 * Click handler that passes every click on its view to the settings activity's openSettings
 * method.
 */
package com.evrotia.oldManLauncher.views;

import android.view.View;

final class SettingsOpenSettingsListener implements View.OnClickListener {
    final SettingActivity_ activity;

    SettingsOpenSettingsListener(SettingActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openSettings();
    }
}
