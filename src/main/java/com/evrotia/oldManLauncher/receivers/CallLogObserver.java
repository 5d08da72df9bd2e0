/*
 * Watches the system call log and shows a call notice whenever a new latest call appears. register
 * creates the single observer, subscribes it to the call log URI and its descendants, then runs
 * onChange once. No record is stored at that point, so the current latest call is handled as new.
 * Each later notification compares the freshly read latest record with the stored one. For a new
 * call, an open notice for the same number just gets its time updated; otherwise a new-task
 * activity is launched.
 */
package com.evrotia.oldManLauncher.receivers;

import android.database.ContentObserver;
import android.provider.CallLog;

import com.evrotia.oldManLauncher.Application;
import com.evrotia.oldManLauncher.util.CallLogReader;
import com.evrotia.oldManLauncher.util.CallRecord;
import com.evrotia.oldManLauncher.views.CallRecordActivity;
import com.evrotia.oldManLauncher.views.MissingCallIntentBuilder;

import java.util.Date;

public final class CallLogObserver extends ContentObserver {
    private static CallLogObserver instance;
    private Application application;
    /**
     * Last record read by onChange, or null until a read finds a call.
     */
    private CallRecord callInfo = null;

    private CallLogObserver(Application application) {
        // With no Handler, change notifications are delivered without being posted to a Looper.
        super(null);
        this.application = application;
    }

    public static void register(Application application) {
        // Only the first call registers, and later calls are ignored even with a different
        // Application.
        if (instance == null) {
            instance = new CallLogObserver(application);
            application.getApplicationContext()
                    .getContentResolver()
                    .registerContentObserver(CallLog.Calls.CONTENT_URI, true, instance);
            instance.onChange(false);
        }
    }

    @Override
    public final void onChange(boolean selfChange) {
        CallRecord newCallInfo = CallLogReader.getLatestCall(application);
        // A record is new when none is stored, or when its id differs and its time is later. For
        // example, with stored id 5 at time 1000, id 6 at 1200 triggers a notice but id 6 at 900
        // does not.
        if (newCallInfo != null && (callInfo == null ||
                (newCallInfo.getId() != callInfo.getId() && newCallInfo.getTime() > callInfo.getTime()))) {
            CallRecordActivity popup = application.findCallNotice(newCallInfo.getNumber());
            if (popup != null) {
                popup.setTime(new Date(newCallInfo.getTime()));
            } else {
                new MissingCallIntentBuilder(application).withRecordId(
                        newCallInfo.getId()).withRecordTime(
                        new Date(newCallInfo.getTime())).withRecordNumber(
                        newCallInfo.getNumber()).withNewTask().start();
            }
        }
        // Stored even when no notice is shown, including null, so a null read makes the next found
        // record count as new.
        callInfo = newCallInfo;
    }
}
