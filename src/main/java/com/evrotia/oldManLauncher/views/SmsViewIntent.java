package com.evrotia.oldManLauncher.views;

import android.content.Context;
import android.content.Intent;

/**
 * Intent Launcher SmsViewActivity.
 */
public final class SmsViewIntent {
    /**
     * The view screen's smsId field starts at -1 until an id is supplied.
     */
    private Context context;
    private final Intent intent;

    /**
     * Construct Intent for SmsViewActivity.
     * @param context which used for launch intent.
     */
    public SmsViewIntent(Context context) {
        this.context = context;
        intent = new Intent(context, SmsViewActivity_.class);
    }

    /**
     * The int smsId information will be load into intent.
     * @param smsId the smsId parameter
     * @return The IntentBuilder's self
     */
    public SmsViewIntent withSmsId(int smsId) {
        // Stored as an int extra under the "smsId" key; calling this again replaces the earlier
        // value.
        intent.putExtra("smsId", smsId);
        return this;
    }

    /**
     * used to launch intent.
     */
    public void start() {
        this.context.startActivity(intent);
    }
}
