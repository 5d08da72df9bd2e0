/*
 * Stand-in for the phone's own storage: contacts (com.android.contacts), call log (call_log),
 * SMS (sms) and SMS threads (mms-sms), which Robolectric does not have. One in-memory SQLite
 * database per registered authority answers the URIs and columns that the app's own queries
 * use, and reports every change to the registered observers. It holds only what a run puts in it.
 */
package standin;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.util.List;

public class PhoneProvider extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY, display_name TEXT, photo BLOB)");
        db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY, contact_id INTEGER, data1 TEXT)");
        db.execSQL("CREATE VIEW phones AS SELECT data._id AS _id, contact_id, display_name, data1"
                + " FROM data JOIN contacts ON contacts._id = contact_id");
        db.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY, number TEXT, name TEXT, type INTEGER,"
                + " date INTEGER, new INTEGER DEFAULT 1, raw_contact_id TEXT)");
        db.execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY, thread_id INTEGER, address TEXT, date INTEGER,"
                + " protocol INTEGER, read INTEGER DEFAULT 0, seen INTEGER DEFAULT 0, subject TEXT,"
                + " reply_path_present INTEGER, service_center TEXT, body TEXT, error_code INTEGER,"
                + " type INTEGER DEFAULT 1)");
        db.execSQL("CREATE TABLE threads (_id INTEGER PRIMARY KEY, recipient TEXT UNIQUE)");
        return true;
    }

    /**
     * The table a URI names and the row filter its path adds: {table, where, where argument}.
     */
    private static String[] route(Uri uri) {
        List<String> path = uri.getPathSegments();
        String first = path.isEmpty() ? "" : path.get(0);
        String id = path.size() > 1 ? path.get(1) : null;
        switch (uri.getAuthority()) {
        case "com.android.contacts":
            if ("data".equals(first)) {
                return new String[] { "phones", null, null };
            }
            return new String[] { "contacts", id == null ? null : "_id = ?", id };
        case "call_log":
            return new String[] { "calls", id == null ? null : "_id = ?", id };
        case "sms":
            if ("inbox".equals(first)) {
                return new String[] { "sms", "type = 1", null };
            }
            return new String[] { "sms", first.isEmpty() ? null : "_id = ?", first.isEmpty() ? null : first };
        default:
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    private static String where(String[] route, String selection) {
        return DatabaseUtils.concatenateWhere(route[1], selection);
    }

    private static String[] args(String[] route, String[] selectionArgs) {
        return route[2] == null ? selectionArgs
                : DatabaseUtils.appendSelectionArgs(new String[] { route[2] },
                        selectionArgs == null ? new String[0] : selectionArgs);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> path = uri.getPathSegments();
        if ("mms-sms".equals(uri.getAuthority())) {
            // threadID?recipient=...: the recipient's thread, made on first use.
            String recipient = uri.getQueryParameter("recipient");
            db.execSQL("INSERT OR IGNORE INTO threads (recipient) VALUES (?)", new Object[] { recipient });
            return db.rawQuery("SELECT _id FROM threads WHERE recipient = ?", new String[] { recipient });
        }
        if (path.size() == 3 && "photo".equals(path.get(2))) {
            return db.rawQuery("SELECT photo AS data15 FROM contacts WHERE _id = ? AND photo IS NOT NULL",
                    new String[] { path.get(1) });
        }
        String[] route = route(uri);
        return db.query(route[0], projection, where(route, selection), args(route, selectionArgs), null, null,
                sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String[] route = route(uri);
        String table = "phones".equals(route[0]) ? "data" : route[0];
        if ("type = 1".equals(route[1])) {
            values.put("type", 1);
        }
        long id = db.insert(table, null, values);
        changed(uri);
        return ContentUris.withAppendedId(uri.getAuthority().equals("sms") ? Uri.parse("content://sms") : uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String[] route = route(uri);
        int count = db.update(route[0], values, where(route, selection), args(route, selectionArgs));
        changed(uri);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String[] route = route(uri);
        String where = where(route, selection);
        String[] args = args(route, selectionArgs);
        if ("contacts".equals(route[0])) {
            db.execSQL("DELETE FROM data WHERE contact_id IN (SELECT _id FROM contacts"
                    + (where == null ? "" : " WHERE " + where) + ")", args == null ? new Object[0] : args);
        }
        int count = db.delete(route[0], where, args);
        changed(uri);
        return count;
    }

    private void changed(Uri uri) {
        getContext().getContentResolver().notifyChange(uri, null);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
