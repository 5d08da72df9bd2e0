package com.evrotia.oldManLauncher.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 配置: first run, the three shortcut slots and the SOS number, kept in shared preferences.
 */
public final class AppConfig {
    static final String SOS_PHONE = "sosPhone";
    static final String[] DEFAULT_SHORTCUTS = { "?MY_DIALER", "?MY_SMS", "?MY_SOS" };
    final SharedPreferences preferences;

    AppConfig(Context context) {
        preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public boolean isFirstRun() {
        return preferences.getBoolean("firstRun", true);
    }

    public void setFirstRunDone() {
        preferences.edit().putBoolean("firstRun", false).commit();
    }

    /**
     * The key stored for slot 1 to 3 (a package name or a "?MY_..." shortcut key), or the slot's
     * default shortcut when none is stored.
     */
    public String getShortcut(int slot) {
        return preferences.getString("shortcut" + slot, DEFAULT_SHORTCUTS[slot - 1]);
    }

    public void setShortcut(int slot, String key) {
        preferences.edit().putString("shortcut" + slot, key).commit();
    }

    public void setSosPhone(String phone) {
        preferences.edit().putString(SOS_PHONE, phone).commit();
    }
}
