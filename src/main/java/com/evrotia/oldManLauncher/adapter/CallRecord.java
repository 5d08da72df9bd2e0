package com.evrotia.oldManLauncher.adapter;

import android.provider.CallLog;

/**
 * 通话记录条目: one row of the call history, as CallHistoryAdapter fills it.
 */
public final class CallRecord {
    String number;
    String name;
    int type;
    String rawContactId;
    String time;

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    /**
     * The formatted time of the call.
     */
    public String getTime() {
        return time;
    }

    public boolean isMissed() {
        return type == CallLog.Calls.MISSED_TYPE;
    }
}
