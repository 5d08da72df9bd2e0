/*
 * Runs each queued start request on the service's background looper. SMS_RECEIVED intents go to
 * processIntent together with their errorCode extra, which defaults to 0. Every message ends by
 * asking SmsReceiver to release the wake lock for its start id.
 */
package com.evrotia.oldManLauncher.services;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.evrotia.oldManLauncher.receivers.SmsReceiver;

final class SmsServiceHandler extends Handler {
    final SmsReceiverService service;

    public SmsServiceHandler(SmsReceiverService service,
                           Looper looper) {
        super(looper);
        this.service = service;
    }

    public final void handleMessage(Message msg) {
        int startId = msg.arg1;
        Intent intent = (Intent)msg.obj;
        if (intent != null) {
            String action = intent.getAction();
            int error = intent.getIntExtra("errorCode", 0);

            if ("android.provider.Telephony.SMS_RECEIVED".equals(action)) {
                SmsReceiverService.processIntent(service, intent, error);
            }
        }
        // Reached for null intents and other actions too, so the lock is also released when
        // nothing was processed.
        SmsReceiver.releaseWakeLock(service, startId);
    }
}
