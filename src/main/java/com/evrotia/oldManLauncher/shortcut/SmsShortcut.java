/*
 * Launcher shortcut labelled 短信 that opens the SMS list in a new task; its icon is read through
 * the context given at construction, not the one passed to launch.
 */
package com.evrotia.oldManLauncher.shortcut;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.evrotia.oldManLauncher.R;
import com.evrotia.oldManLauncher.views.SmsListIntent;

/**
 * 短信快捷方式
 */
public final class SmsShortcut extends ShortcutItem {
    public SmsShortcut(Context context) {
        super(context, "短信", "?MY_SMS");
    }

    @Override
    public void launch(Context context) {
        new SmsListIntent(context).newTask().start();
    }

    @Override
    public Drawable getIcon() {
        return context.getResources().getDrawable(R.drawable.app_icon_sms);
    }
}
