/*
 * Setup screen for the emergency contact. pickPhone opens the phone picker under request code 2,
 * and a successful result stores the chosen number as the SOS phone in appConfig, with a toast to
 * confirm. confirm opens the main edit screen and closes this one; openSettings opens the system
 * settings.
 */
package com.evrotia.oldManLauncher.views;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.evrotia.oldManLauncher.widgets.TitleLayout;

public class SosContactActivity extends BaseActivity {

    TitleLayout titleLayout;

    final void confirm() {
        new EditMainIntentBuilder(this).start();
        finish();
    }

    final void pickPhone() {
        new SelectPhoneIntent(this).startForResult(2);
    }

    final void openSettings() {
        startActivity(new Intent(Settings.ACTION_SETTINGS));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        switch (requestCode) {
        case 2:
            // A cancelled pick leaves the stored SOS number unchanged.
            if (resultCode == Activity.RESULT_OK) {
                String phone = data.getStringExtra("phone");
                showToast(this, "已选择" + phone + "作为SOS联系电话");
                appConfig.setSosPhone(phone);
            }
            break;
        default:
            super.onActivityResult(requestCode, resultCode, data);
            break;
        }
    }
}
