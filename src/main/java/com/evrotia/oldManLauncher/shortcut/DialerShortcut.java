/*
 * Launcher shortcut labelled 拨号 that opens the contact screen in a new task with the
 * REQUEST_ACTION_SHOW_DIALER action. Its icon is read through the context given at construction,
 * not the one passed to launch.
 */
package com.evrotia.oldManLauncher.shortcut;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.evrotia.oldManLauncher.R;
import com.evrotia.oldManLauncher.views.ContactActivityIntentBuilder;

/**
 * 拨号盘快捷方式
 */
public final class DialerShortcut extends ShortcutItem {
    public DialerShortcut(Context context) {
        super(context, "拨号", "?MY_DIALER");
    }

    @Override
    public void launch(Context context) {
        new ContactActivityIntentBuilder(context).withAction("REQUEST_ACTION_SHOW_DIALER").withNewTask().start();
    }

    @Override
    public Drawable getIcon() {
        return context.getResources().getDrawable(R.drawable.app_icon_dialer);
    }
}
