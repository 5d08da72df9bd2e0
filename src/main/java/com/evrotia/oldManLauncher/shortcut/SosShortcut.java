/*
 * Launcher shortcut labelled SOS联系人 that calls the number stored as the SOS contact in Settings.
 * The number is read again on each launch, so a changed setting applies at the next tap.
 */
package com.evrotia.oldManLauncher.shortcut;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.Toast;

import com.evrotia.oldManLauncher.R;
import com.evrotia.oldManLauncher.util.ContactLookup;
import com.evrotia.oldManLauncher.util.Settings;

/**
 * SOS联系人快捷方式
 */
public final class SosShortcut extends ShortcutItem {
    public SosShortcut(Context context) {
        super(context, "SOS联系人", "?MY_SOS");
    }

    @Override
    public void launch(Context context) {
        String number = Settings.getInstance().getSosContact();
        // An empty or unset number shows a long toast asking the user to set the SOS contact, and
        // no call is made.
        if (TextUtils.isEmpty(number)) {
            Toast.makeText(context, "请先设置SOS联系人", Toast.LENGTH_LONG).show();
        } else {
            ContactLookup.callContact(context, number);
        }
    }

    @Override
    public Drawable getIcon() {
        return context.getResources().getDrawable(R.drawable.app_icon_sos);
    }
}
