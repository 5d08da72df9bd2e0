package com.evrotia.oldManLauncher.views;

import android.content.Context;
import android.content.Intent;

/**
 * Intent Launcher AppsActivity.
 */
public final class AppsIntent {
    private Context context;
    private final Intent intent;

    /**
     * Construct Intent for AppsActivity.
     * @param context which used for launch intent.
     */
    public AppsIntent(Context context) {
        this.context = context;
        intent = new Intent(context, AppsActivity_.class);
    }
    
    /**
     * used to launch intent.
     */
    public void start() {
        // Starts AppsActivity_ without expecting a result; no flags are added to the intent.
        context.startActivity(intent);
    }
}
