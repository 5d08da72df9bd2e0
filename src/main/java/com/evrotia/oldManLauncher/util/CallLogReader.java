package com.evrotia.oldManLauncher.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog.Calls;

/**
 * 未接来电: reads and clears the new mark of missed calls.
 */
public final class CallLogReader {
    private static final String NEW_MISSED = Calls.TYPE + " = " + Calls.MISSED_TYPE + " AND " + Calls.NEW + " = 1";

    private CallLogReader() {
    }

    /**
     * The newest missed call still marked new, or null.
     */
    public static CallRecord getLatestCall(Context context) {
        Cursor cursor = context.getContentResolver().query(Calls.CONTENT_URI,
                new String[] { Calls._ID, Calls.NUMBER, Calls.DATE }, NEW_MISSED, null, Calls.DATE + " DESC");
        if (cursor == null) {
            return null;
        }
        CallRecord record = cursor.moveToFirst()
                ? new CallRecord(cursor.getInt(0), cursor.getString(1), cursor.getLong(2)) : null;
        cursor.close();
        return record;
    }

    /**
     * Clears the new mark of the number's missed calls.
     */
    public static void markAsRead(Context context, String number) {
        ContentValues values = new ContentValues();
        values.put(Calls.NEW, 0);
        context.getContentResolver().update(Calls.CONTENT_URI, values, NEW_MISSED + " AND " + Calls.NUMBER + " = ?",
                new String[] { number });
    }
}
