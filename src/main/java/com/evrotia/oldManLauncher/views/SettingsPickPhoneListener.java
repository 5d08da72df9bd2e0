/*
 * Click handler that passes every click on its view to the settings activity's pickPhone method.
 */
package com.evrotia.oldManLauncher.views;

import android.view.View;

final class SettingsPickPhoneListener implements View.OnClickListener {
    final SettingActivity_ activity;

    SettingsPickPhoneListener(SettingActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pickPhone();
    }
}
