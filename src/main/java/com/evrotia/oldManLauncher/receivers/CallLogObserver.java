package com.evrotia.oldManLauncher.receivers;

import android.database.ContentObserver;
import android.provider.CallLog;

import com.evrotia.oldManLauncher.Application;
import com.evrotia.oldManLauncher.util.CallLogReader;
import com.evrotia.oldManLauncher.util.CallRecord;
import com.evrotia.oldManLauncher.views.CallNotice;
import com.evrotia.oldManLauncher.views.CallNoticeIntentBuilder;

import java.util.Date;

public final class CallLogObserver extends ContentObserver {
    private static CallLogObserver instance;
    private Application application;
    private CallRecord callInfo = null;

    private CallLogObserver(Application application) {
        super(null);
        this.application = application;
    }

    public static void register(Application application) {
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
        if (newCallInfo != null && (callInfo == null ||
                (newCallInfo.getId() != callInfo.getId() && newCallInfo.getTime() > callInfo.getTime()))) {
            CallNotice popup = application.findCallNotice(newCallInfo.getNumber());
            if (popup != null) {
                popup.setTime(new Date(newCallInfo.getTime()));
            } else {
                new CallNoticeIntentBuilder(application).withCallId(
                        newCallInfo.getId()).withTime(
                        new Date(newCallInfo.getTime())).withPhone(
                        newCallInfo.getNumber()).withNewTask().start();
            }
        }
        callInfo = newCallInfo;
    }
}
