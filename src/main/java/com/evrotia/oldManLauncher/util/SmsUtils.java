/*
 * Reads messages from the SMS provider into SmsInfo objects. Both loaders query the same four
 * columns and hand each row to toSms, which also looks up the sender among the contacts.
 */
package com.evrotia.oldManLauncher.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;

/**
 * 短信查询: reads the phone's received messages.
 */
public final class SmsUtils {
    /**
     * toSms reads these columns by position, so the order must stay id, address, body, date.
     */
    private static final String[] PROJECTION = { "_id", "address", "body", "date" };

    private SmsUtils() {
    }

    /**
     * Adds the received messages, newest first.
     */
    public static void loadMessages(Context context, ArrayList list) {
        Cursor cursor = context.getContentResolver().query(Uri.parse("content://sms/inbox"), PROJECTION, null, null,
                "date DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                list.add(toSms(context, cursor));
            }
            cursor.close();
        }
    }

    /**
     * The message with this id, or null.
     */
    public static SmsInfo getSms(Context context, int id) {
        // Appending the id to the SMS URI selects that single row.
        Cursor cursor = context.getContentResolver().query(Uri.parse("content://sms/" + id), PROJECTION, null, null,
                null);
        if (cursor == null) {
            return null;
        }
        SmsInfo sms = cursor.moveToFirst() ? toSms(context, cursor) : null;
        cursor.close();
        return sms;
    }

    private static SmsInfo toSms(Context context, Cursor cursor) {
        String address = cursor.getString(1);
        // Each row costs one extra contacts query for its sender.
        return new SmsInfo(cursor.getInt(0), address, cursor.getString(2), cursor.getLong(3),
                ContactLookup.findContact(context, address));
    }
}
