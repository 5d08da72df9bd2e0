package com.evrotia.oldManLauncher;

import com.evrotia.oldManLauncher.receivers.CallLogObserver;
import com.evrotia.oldManLauncher.util.FeedbackPlayer;
import com.evrotia.oldManLauncher.util.Settings;
import com.evrotia.oldManLauncher.views.CallRecordActivity;

import java.util.ArrayList;

/**
 * 应用程序: sets up the settings, key feedback and the call log observer, and keeps the open
 * missed-call notices.
 */
public class Application extends android.app.Application {
    private final ArrayList<CallRecordActivity> callNotices = new ArrayList<CallRecordActivity>();

    @Override
    public void onCreate() {
        super.onCreate();
        Settings.init(this);
        FeedbackPlayer.init(this);
        CallLogObserver.register(this);
    }

    public final void registerActivity(CallRecordActivity activity) {
        if (!callNotices.contains(activity)) {
            callNotices.add(activity);
        }
    }

    public final void removeActivity(CallRecordActivity activity) {
        callNotices.remove(activity);
    }

    /**
     * The open notice for this number, or null.
     */
    public final CallRecordActivity findCallNotice(String number) {
        for (CallRecordActivity activity : callNotices) {
            if (number != null && number.equals(activity.getNumber())) {
                return activity;
            }
        }
        return null;
    }
}
