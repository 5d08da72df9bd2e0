/*
 * Hands incoming SMS broadcasts to SmsReceiverService while holding a shared partial wake lock
 * until the service finishes the job. onReceive retargets the intent to the service, adds the
 * receiver's result code as "result", acquires the lock, starts the service and aborts the
 * broadcast. Once the service is done, releaseWakeLock frees the lock only if stopSelfResult
 * accepts the start id. The lock object serialises creating, acquiring and releasing the wake lock
 * across both paths.
 */
package com.evrotia.oldManLauncher.receivers;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.evrotia.oldManLauncher.services.SmsReceiverService;

public class SmsReceiver extends BroadcastReceiver {
    static final Object lock = new Object();
    private static SmsReceiver instance;
    static PowerManager.WakeLock wakeLock;
    /**
     * Set by updateLastTime after a message is stored; 0 until then.
     */
    private long lastTime;

    public static SmsReceiver getInstance() {
        if (instance == null)
            instance = new SmsReceiver();
        return instance;
    }

    public static void releaseWakeLock(Service service, int startId) {
        synchronized (SmsReceiver.lock) {
            // stopSelfResult returns false while a newer start id is pending, so the lock stays
            // held for that later job.
            if ((SmsReceiver.wakeLock != null) && (service.stopSelfResult(startId)))
                SmsReceiver.wakeLock.release();
        }
    }

    public final void updateLastTime() {
        this.lastTime = System.currentTimeMillis();
    }

    public final long getLastTime() {
        return this.lastTime;
    }

    public void onReceive(Context context, Intent intent) {
        intent.setClass(context, SmsReceiverService.class);
        intent.putExtra("result", getResultCode());

        synchronized (lock) {
            if (wakeLock == null) {
                wakeLock = ((PowerManager)context
                        .getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                        "StartingAlertService");

                // Not reference counted, so one release frees it however many acquires came
                // before.
                wakeLock.setReferenceCounted(false);
            }

            wakeLock.acquire();

            context.startService(intent);
        }

        // Stops this ordered broadcast from reaching lower-priority receivers.
        abortBroadcast();
    }
}
