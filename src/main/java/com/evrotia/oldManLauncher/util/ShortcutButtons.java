package com.evrotia.oldManLauncher.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.evrotia.oldManLauncher.model.AppItem;
import com.evrotia.oldManLauncher.shortcut.ContactShortcut;
import com.evrotia.oldManLauncher.shortcut.DialerShortcut;
import com.evrotia.oldManLauncher.shortcut.SmsShortcut;
import com.evrotia.oldManLauncher.shortcut.SosShortcut;
import com.evrotia.oldManLauncher.widgets.ItemView;

/**
 * 快捷键: binds the item stored for each of the three slots, or the slot's default.
 */
public final class ShortcutButtons {
    private final Activity activity;
    private final ItemView[] items;

    public ShortcutButtons(Activity activity, ItemView first, ItemView second, ItemView third) {
        this.activity = activity;
        this.items = new ItemView[] { first, second, third };
    }

    public void load() {
        for (int slot = 1; slot <= items.length; slot++) {
            AppItem item = toItem(Settings.getConfig().getShortcut(slot));
            items[slot - 1].bind(item != null ? item : toItem(AppConfig.DEFAULT_SHORTCUTS[slot - 1]));
        }
    }

    /**
     * A shortcut key gives its shortcut, a package name the installed app; null when the key is
     * empty or the app is gone.
     */
    private AppItem toItem(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        } else if ("?MY_SOS".equals(key)) {
            return new SosShortcut(activity);
        } else if ("?MY_CONTACT".equals(key)) {
            return new ContactShortcut(activity);
        } else if ("?MY_DIALER".equals(key)) {
            return new DialerShortcut(activity);
        } else if ("?MY_SMS".equals(key)) {
            return new SmsShortcut(activity);
        }
        PackageManager pm = activity.getPackageManager();
        try {
            return new AppItem(pm, pm.getPackageInfo(key, 0));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
