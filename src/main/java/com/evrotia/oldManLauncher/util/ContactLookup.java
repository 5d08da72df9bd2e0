/*
 * Queries the contacts provider for phone rows and contacts, and starts the call or SMS screen for
 * a number. loadContacts and findContact read the same three-column phone projection into
 * ContactInfo. lookupName, getPhones and getContactId share the column helper, which returns one
 * column of the rows whose key equals a value. findContact also serves SmsUtils, which looks up
 * each message's sender through it.
 */
package com.evrotia.oldManLauncher.util;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.text.TextUtils;

import com.evrotia.oldManLauncher.views.SmsEditIntent;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * 联系人查询: reads the phone's contacts, and calls or texts a number.
 */
public final class ContactLookup {
    /**
     * Column order matters: every reader takes index 0 as the contact id, 1 as the name and 2 as
     * the number.
     */
    private static final String[] PHONE_PROJECTION = { Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER };

    private ContactLookup() {
    }

    /**
     * Adds one ContactInfo per contact whose name or number contains the filter; all contacts
     * when the filter is empty.
     */
    public static void loadContacts(Context context, String filter, ArrayList list) {
        String selection = null;
        String[] args = null;
        // The filter is wrapped in % on both sides, so a search for 0004 matches the number
        // 13700000004.
        if (!TextUtils.isEmpty(filter)) {
            selection = Phone.DISPLAY_NAME + " LIKE ? OR " + Phone.NUMBER + " LIKE ?";
            args = new String[] { "%" + filter + "%", "%" + filter + "%" };
        }
        Cursor cursor = context.getContentResolver().query(Phone.CONTENT_URI, PHONE_PROJECTION, selection, args,
                Phone.DISPLAY_NAME);
        if (cursor == null) {
            return;
        }
        // The phone table has one row per number, so a contact with two numbers comes back twice;
        // only the first row of each contact id is kept.
        HashSet<String> ids = new HashSet<String>();
        while (cursor.moveToNext()) {
            if (ids.add(cursor.getString(0))) {
                list.add(new ContactInfo(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
            }
        }
        cursor.close();
    }

    /**
     * Calls the number; an empty number places no call and returns false.
     */
    public static boolean callContact(Context context, String number) {
        if (TextUtils.isEmpty(number)) {
            return false;
        }
        // Uri.fromParts builds a tel: URI such as tel:13800138000.
        context.startActivity(new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", number, null)));
        return true;
    }

    /**
     * Opens the SMS editor addressed to the number.
     */
    public static void sendSms(Context context, String number) {
        new SmsEditIntent(context).withPhone(number).start();
    }

    /**
     * The name of the contact with this number, or null.
     */
    public static String findNameByNumber(Context context, String number) {
        ContactInfo contact = findContact(context, number);
        return contact == null ? null : contact.getName();
    }

    public static String lookupName(Context context, String contactId) {
        ArrayList<String> names = column(context, Contacts.CONTENT_URI, Contacts.DISPLAY_NAME, Contacts._ID, contactId);
        return names.isEmpty() ? null : names.get(0);
    }

    public static ArrayList<String> getPhones(Context context, String contactId) {
        return column(context, Phone.CONTENT_URI, Phone.NUMBER, Phone.CONTACT_ID, contactId);
    }

    /**
     * Matches the exact display name; when several contacts share it, the first returned id is
     * used.
     */
    public static String getContactId(Context context, String name) {
        ArrayList<String> ids = column(context, Contacts.CONTENT_URI, Contacts._ID, Contacts.DISPLAY_NAME, name);
        return ids.isEmpty() ? null : ids.get(0);
    }

    static ContactInfo findContact(Context context, String number) {
        // An empty number returns null without querying; otherwise only an exact match on the
        // stored number counts, and the first matching row wins.
        if (TextUtils.isEmpty(number)) {
            return null;
        }
        Cursor cursor = context.getContentResolver().query(Phone.CONTENT_URI, PHONE_PROJECTION,
                Phone.NUMBER + " = ?", new String[] { number }, null);
        if (cursor == null) {
            return null;
        }
        ContactInfo contact = cursor.moveToFirst()
                ? new ContactInfo(cursor.getString(0), cursor.getString(1), cursor.getString(2)) : null;
        cursor.close();
        return contact;
    }

    /**
     * The values of one column in the rows whose key column equals the value.
     */
    private static ArrayList<String> column(Context context, Uri uri, String column, String key, String value) {
        ArrayList<String> values = new ArrayList<String>();
        // A null value skips the query and yields an empty list, so lookupName and getContactId
        // then return null.
        Cursor cursor = value == null ? null : context.getContentResolver().query(uri, new String[] { column },
                key + " = ?", new String[] { value }, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                values.add(cursor.getString(0));
            }
            cursor.close();
        }
        return values;
    }
}
