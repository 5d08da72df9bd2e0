/*
 * Stand-in for the phone around the app: installs the storage stand-in (PhoneProvider) under the
 * authorities Android's own providers use, and puts contacts, calls and messages into it the way
 * the phone's dialer, contacts and radio would.
 */
package standin;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.provider.CallLog;
import android.provider.ContactsContract;

import com.android.internal.telephony.ISms;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowServiceManager;

public final class Phone {
    private Phone() {
    }

    /** Registers the storage stand-in for contacts, call log, SMS and SMS threads, and the SMS service. */
    public static void install() {
        PhoneProvider.OPEN.forEach(SQLiteDatabase::close);
        PhoneProvider.OPEN.clear();
        for (String authority : new String[] { "com.android.contacts", "call_log", "sms", "mms-sms" }) {
            Robolectric.setupContentProvider(PhoneProvider.class, authority);
        }
        // The radio's SMS service, which SmsManager asks for the subscription (e.g. in divideMessage).
        ShadowServiceManager.addBinderService("isms", ISms.class, new ISms.Default() {
            @Override
            public IBinder asBinder() {
                return new Binder();
            }
        });
    }

    /** Adds a contact with its numbers and returns its id. */
    public static String addContact(Context context, String name, String... numbers) {
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put("display_name", name);
        String id = resolver.insert(ContactsContract.Contacts.CONTENT_URI, values).getLastPathSegment();
        for (String number : numbers) {
            values = new ContentValues();
            values.put("contact_id", id);
            values.put("data1", number);
            resolver.insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, values);
        }
        return id;
    }

    /** Logs a call; type is CallLog.Calls.INCOMING_TYPE, OUTGOING_TYPE or MISSED_TYPE. */
    public static Uri addCall(Context context, String number, String cachedName, int type, long date, boolean isNew) {
        ContentValues values = new ContentValues();
        values.put(CallLog.Calls.NUMBER, number);
        values.put(CallLog.Calls.CACHED_NAME, cachedName);
        values.put(CallLog.Calls.TYPE, type);
        values.put(CallLog.Calls.DATE, date);
        values.put(CallLog.Calls.NEW, isNew ? 1 : 0);
        return context.getContentResolver().insert(CallLog.Calls.CONTENT_URI, values);
    }

    /** Puts a received message into the inbox. */
    public static Uri addSms(Context context, String address, String body, long date) {
        ContentValues values = new ContentValues();
        values.put("address", address);
        values.put("body", body);
        values.put("date", date);
        return context.getContentResolver().insert(Uri.parse("content://sms/inbox"), values);
    }
}
