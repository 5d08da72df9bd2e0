package com.evrotia.oldManLauncher.views;

import android.content.Context;
import android.content.Intent;

/**
 * Intent Launcher CallHistoryActivity.
 */
public final class CallHistoryIntent {
    private Context context;
    private final Intent intent;

    /**
     * Construct Intent for CallHistoryActivity.
     * @param context which used for launch intent.
     */
    public CallHistoryIntent(Context context) {
        this.context = context;
        intent = new Intent(context, CallHistoryActivity_.class);
    }
    
    /**
     * used to launch intent.
     */
    public void start() {
        // Starts CallHistoryActivity_ without expecting a result; no flags are added to the
        // intent.
        context.startActivity(intent);
    }
}
