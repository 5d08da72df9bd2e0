package com.evrotia.oldManLauncher.views;

import android.content.Context;
import android.content.Intent;

/**
 * Intent Launcher SmsListActivity.
 */
public final class SmsListIntent {
    private Context context;
    private final Intent intent;

    /**
     * Construct Intent for SmsListActivity.
     * @param context which used for launch intent.
     */
    public SmsListIntent(Context context) {
        this.context = context;
        intent = new Intent(context, SmsListActivity_.class);
    }

    /**
     * The flag Intent.FLAG_ACTIVITY_NEW_TASK will be set.
     * @return The IntentBuilder's self
     */
    public SmsListIntent newTask() {
        // setFlags replaces any flags set earlier instead of adding to them. A new task is needed
        // when starting from a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return this;
    }

    /**
     * used to launch intent.
     */
    public void start() {
        context.startActivity(intent);
    }
}
