package com.evrotia.oldManLauncher.views;

import android.content.Context;
import android.content.Intent;

/**
 * Intent Launcher SmsEditActivity.
 */
public final class SmsEditIntent {
    private Context context;
    private final Intent intent;

    /**
     * Construct Intent for SmsEditActivity.
     * @param context which used for launch intent.
     */
    public SmsEditIntent(Context context) {
        this.context = context;
        intent = new Intent(context, SmsEditActivity_.class);
    }

    /**
     * The phone number put into the intent.
     * @param phone the phone parameter
     * @return The IntentBuilder's self
     */
    public SmsEditIntent withPhone(String phone) {
        // Stored under the "phone" extra key; calling this again replaces the earlier value.
        intent.putExtra("phone", phone);
        return this;
    }

    /**
     * used to launch intent.
     */
    public void start() {
        // Starts without expecting a result, and no flags are added.
        this.context.startActivity(intent);
    }
}
