/*
 * Turns received SMS PDUs into inbox rows and launches a new-message screen. onStartCommand queues
 * each intent, with its start id, onto a background HandlerThread, where SmsServiceHandler calls
 * processIntent. That decodes the PDUs and, except for class 0 messages, either overwrites a
 * matching inbox row for replace-type messages or inserts a new row with a thread id. The safe
 * helpers wrap content-resolver calls: a failure to open the database shows a toast and yields -1
 * or null, and other SQLite errors are rethrown.
 */
package com.evrotia.oldManLauncher.services;

import android.app.Service;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.telephony.SmsMessage;
import android.util.Log;
import android.widget.Toast;

import com.evrotia.oldManLauncher.receivers.SmsReceiver;
import com.evrotia.oldManLauncher.util.ContactLookup;
import com.evrotia.oldManLauncher.views.NewSmsIntentBuilder;

import java.util.Date;

public class SmsReceiverService extends Service {
    /**
     * storeMessage reads only column 0, the row id, from these inbox columns.
     */
    private static final String[] INBOX_PROJECTION = {
            "_id", "address", "protocol" };
    private static final String[] ID_PROJECTION = { "_id" };
    private SmsServiceHandler handler;
    private Looper looper;
    public static final Uri inboxUri = Uri.parse("content://sms/inbox");
    public static final Uri smsUri = Uri.parse("content://sms");
    /**
     * Queried with a recipient parameter; getThreadId reads the first row's id.
     */
    private static final Uri threadIdUri =
            Uri.parse("content://mms-sms/threadID");

    private static int safeUpdate(Context context,
                                  ContentResolver resolver, Uri uri, ContentValues values) {
        // Stays -1 if update threw and handleDbError only showed a toast.
        int result = -1;
        try {
            result = resolver.update(uri, values, null, null);
        } catch (SQLiteException e) {
            Log.e("SmsReceiverService", "Catch a SQLiteException when update: ", e);
            handleDbError(context, e);
        }
        return result;
    }

    private static long getThreadId(Context context, String recipient) {
        Uri.Builder uriBuilder = threadIdUri.buildUpon();
        uriBuilder.appendQueryParameter("recipient", recipient);

        Uri uri = uriBuilder.build();
        Cursor cursor = safeQuery(context, context.getContentResolver(), uri, ID_PROJECTION, null,
                null);
        // A null cursor or an empty result falls through to the exception below.
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    return cursor.getLong(0);
                } else {
                    Log.e("SmsReceiverService", "getOrCreateThreadId returned no rows!");
                }
            } finally {
                cursor.close();
            }
        }

        Log.e("SmsReceiverService",
                "getOrCreateThreadId failed with uri " + uri.toString());
        // insertMessage does not catch this, so it reaches processIntent and the handler thread.
        throw new IllegalArgumentException(
                "Unable to find or allocate a thread ID.");
    }

    private static ContentValues messageToValues(SmsMessage message) {
        ContentValues values = new ContentValues();
        values.put("address", message.getDisplayOriginatingAddress());
        // The date is the local time of receipt, not the sender's timestamp.
        values.put("date", Long.valueOf(System.currentTimeMillis()));
        values.put("protocol", Integer.valueOf(message.getProtocolIdentifier()));
        values.put("read", Integer.valueOf(0));
        values.put("seen", Integer.valueOf(0));
        if (message.getPseudoSubject().length() > 0) {
            values.put("subject", message.getPseudoSubject());
        }
        values.put("reply_path_present",
                Integer.valueOf(message.isReplyPathPresent() ? 1 : 0));
        values.put("service_center", message.getServiceCenterAddress());
        return values;
    }

    private static Cursor safeQuery(Context context,
            ContentResolver resolver, Uri uri, String[] projection,
                                    String selection, String[] selectionArgs) {
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, projection, selection,
                    selectionArgs, null);
        } catch (SQLiteException e) {
            Log.e("SmsReceiverService", "Catch a SQLiteException when query: ", e);
            handleDbError(context, e);
        }
        return cursor;
    }

    /**
     * Handles a replace-type message. It looks for an inbox row with the same originating address
     * and protocol and overwrites the first match with the first PDU's fields and body. If no row
     * matches or the query failed, it inserts a new row instead.
     */
    static Uri storeMessage(Context context, SmsMessage[] msgs, int error) {
        SmsMessage sms = msgs[0];
        ContentValues values = messageToValues(sms);
        values.put("body", sms.getMessageBody());
        values.put("error_code", Integer.valueOf(error));

        ContentResolver resolver = context.getContentResolver();
        String address = sms.getOriginatingAddress();
        String[] args = { address, Integer.toString(sms.getProtocolIdentifier()) };

        Cursor c = safeQuery(context, resolver, inboxUri, INBOX_PROJECTION,
                "address = ? AND protocol = ?", args);

        Uri insertedUri = null;
        if (c != null) {
            try {
                if (c.moveToFirst()) {
                    long messageId = c.getLong(0);

                    // The row is addressed through the generic sms URI, and this URI is returned
                    // whatever row count the update reports.
                    insertedUri = ContentUris.withAppendedId(smsUri, messageId);

                    safeUpdate(context,resolver, insertedUri, values);
                }
            } finally {
                c.close();
            }
        }
        // No existing message to replace: store it as a new one
        if (insertedUri == null) {
            insertedUri = insertMessage(context, msgs, error);
        }

        return insertedUri;
    }

    /**
     * Joins the display bodies of all parts in order; for example, parts "Hel" and "lo" give
     * "Hello". The array must hold at least one message.
     */
    private static String getMessageBody(SmsMessage[] sms) {
        SmsMessage sms0 = sms[0];
        int count = sms.length;
        if (count == 1) {
            return sms0.getDisplayMessageBody();
        }

        StringBuilder body = new StringBuilder();
        for (int i = 0; i < count; i++) {
            body.append(sms[i].getDisplayMessageBody());
        }
        return body.toString();
    }

    private static void handleDbError(Context context, SQLiteException e) {
        // Some database exceptions need to prompt user
        if (e.getMessage().equals("unable to open database file")) {
            Toast.makeText(context, "存储空间不足", Toast.LENGTH_SHORT).show();
        } else {
            throw e;
        }
    }

    /**
     * Needs a non-empty "pdus" extra, since the first decoded message decides how the whole set is
     * handled. result becomes the stored error_code.
     */
    static void processIntent(SmsReceiverService receiverSrv, Intent intent, int result) {
        Object[] pdus = (Object[])intent.getSerializableExtra("pdus");
        byte[][] pduObjs = new byte[pdus.length][];

        for (int i = 0; i < pdus.length; i++) {
            pduObjs[i] = (byte[]) pdus[i];
        }
        int count = pduObjs.length;
        SmsMessage[] msgs = new SmsMessage[count];
        for (int i = 0; i < count; i++) {
            msgs[i] = SmsMessage.createFromPdu(pduObjs[i]);
        }

        SmsMessage sms = msgs[0];
        // Class 0 messages are not stored, but the notice below still launches for them.
        if (sms.getMessageClass() != SmsMessage.MessageClass.CLASS_0) {
            if (sms.isReplace()) {
                storeMessage(receiverSrv, msgs, result);
                // Records the time of the last stored message on the shared receiver.
                SmsReceiver.getInstance().updateLastTime();
            } else {
                insertMessage(receiverSrv, msgs, result);
                SmsReceiver.getInstance().updateLastTime();
            }
        }

        // When no contact name is found, the raw address is shown as the name.
        String addr = msgs[0].getDisplayOriginatingAddress();
        String name = ContactLookup.findNameByNumber(receiverSrv, addr);
        new NewSmsIntentBuilder(receiverSrv)
                .withName(name == null ? addr : name)
                .withPhone(addr)
                .withText(getMessageBody(msgs))
                .withTime(new Date())
                .withNewTask().start();
    }

    private static Uri safeInsert(Context context,
            ContentResolver resolver, Uri uri, ContentValues values) {
        Uri insertedUri = null;
        try {
            insertedUri = resolver.insert(uri, values);
        } catch (SQLiteException e) {
            Log.e("SmsReceiverService", "Catch a SQLiteException when insert: ", e);
            handleDbError(context, e);
        }

        return insertedUri;
    }

    static Uri insertMessage(Context context, SmsMessage[] msgs, int error) {
        ContentValues values = messageToValues(msgs[0]);
        values.put("error_code", Integer.valueOf(error));
        values.put("body", getMessageBody(msgs));

        // messageToValues never sets thread_id, so a thread id is looked up whenever the address
        // is non-null.
        Long threadIdObj = values.getAsLong("thread_id");
        String address = values.getAsString("address");
        if (((threadIdObj == null) || (threadIdObj.longValue() == 0L))
                && (address != null)) {
            values.put("thread_id", Long.valueOf(getThreadId(context, address)));
        }

        ContentResolver resolver = context.getContentResolver();
        // Null if the insert threw and handleDbError only showed a toast.
        Uri insertedUri = safeInsert(context, resolver, inboxUri, values);

        return insertedUri;
    }

    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onCreate() {
        // Work runs on a background-priority thread so provider queries stay off the main thread.
        HandlerThread thr = new HandlerThread(SmsReceiverService.class.getSimpleName(),
                Process.THREAD_PRIORITY_BACKGROUND);
        thr.start();
        looper = thr.getLooper();
        handler = new SmsServiceHandler(this, looper);
    }

    public void onDestroy() {
        // Quitting the looper ends the thread and drops any messages still queued.
        looper.quit();
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        // The start id travels in arg1 so the handler can pass it to releaseWakeLock.
        Message message = handler.obtainMessage();
        message.arg1 = startId;
        message.obj = intent;
        handler.sendMessage(message);

        // Not sticky: a killed process does not have this service restarted with a null intent.
        return Service.START_NOT_STICKY;
    }
}
