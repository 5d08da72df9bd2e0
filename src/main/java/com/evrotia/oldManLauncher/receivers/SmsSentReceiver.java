/*
 * Logs result codes for the app's own sent and delivered SMS actions, and forwards the sent result
 * to the ResultCallback given through setCallback. Any other action is ignored.
 */
package com.evrotia.oldManLauncher.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class SmsSentReceiver extends BroadcastReceiver {

    private ResultCallback callback;

    public final void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.evrotia.actions.SMS_SENT".equals(action)) {
            Log.i("SMS_SENT", "resultCode=" + getResultCode());
            // Without a callback the sent result is only logged.
            if (callback != null) {
                callback.onResultCode(getResultCode());
            }
        } else if ("com.evrotia.actions.SMS_DELIVERED".equals(action)) {
            Log.i("SMS_DELIVERED", "resultCode=" + getResultCode());
            if (callback != null) {
                getResultCode();
            }
        }
    }
}
