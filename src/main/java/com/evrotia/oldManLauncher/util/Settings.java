package com.evrotia.oldManLauncher.util;

import android.content.Context;

/**
 * 设置: the app-wide configuration, set up once by the Application.
 */
public final class Settings {
    private static Settings instance;
    private final AppConfig config;

    private Settings(Context context) {
        config = new AppConfig(context);
    }

    public static void init(Context context) {
        instance = new Settings(context);
    }

    public static Settings getInstance() {
        return instance;
    }

    public static AppConfig getConfig() {
        return instance.config;
    }

    /**
     * The SOS number stored by AppConfig.setSosPhone, or null.
     */
    public String getSosContact() {
        return config.preferences.getString(AppConfig.SOS_PHONE, null);
    }
}
