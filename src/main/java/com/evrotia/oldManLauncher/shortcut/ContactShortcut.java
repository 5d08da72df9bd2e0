/*
 * Launcher shortcut labelled 联系人 that opens the contact screen in a new task with the
 * REQUEST_ACTION_SHOW_CONTACT action. Its icon is read through the context given at construction,
 * not the one passed to launch.
 */
package com.evrotia.oldManLauncher.shortcut;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.evrotia.oldManLauncher.R;
import com.evrotia.oldManLauncher.views.ContactActivityIntentBuilder;

/**
 * 联系人快捷方式
 */
public final class ContactShortcut extends ShortcutItem {
    public ContactShortcut(Context context) {
        super(context, "联系人", "?MY_CONTACT");
    }

    @Override
    public void launch(Context context) {
        new ContactActivityIntentBuilder(context).withAction("REQUEST_ACTION_SHOW_CONTACT").withNewTask().start();
    }

    @Override
    public Drawable getIcon() {
        return context.getResources().getDrawable(R.drawable.app_icon_contact);
    }
}
