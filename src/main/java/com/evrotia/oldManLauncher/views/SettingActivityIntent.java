package com.evrotia.oldManLauncher.views;

import android.content.Context;
import android.content.Intent;

/**
 * Intent Launcher SettingActivity.
 */
public final class SettingActivityIntent {
    private Context context;
    private final Intent intent;

    /**
     * Construct Intent for SettingActivity.
     * @param context which used for launch intent.
     */
    public SettingActivityIntent(Context context) {
        this.context = context;
        intent = new Intent(context, SettingActivity_.class);
    }

    /**
     * used to launch intent.
     */
    public void start() {
        // Starts SettingActivity_ without expecting a result; no flags are added to the intent.
        context.startActivity(intent);
    }
}
