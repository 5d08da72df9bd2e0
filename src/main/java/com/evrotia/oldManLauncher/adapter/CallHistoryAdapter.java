/*
 * Loads the device call log newest first into CallRecord rows and renders missed calls with their
 * own text color and red call icon. loadItems reads number, cached name, type, date and raw
 * contact id for each row, formats the date with DateFormats.shortDateTime, and back-fills names
 * for numbers already seen in the scan. bindView shows the name, or the number when the name is
 * empty, and tags the row with its record.
 */
package com.evrotia.oldManLauncher.adapter;

import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrotia.oldManLauncher.R;
import com.evrotia.oldManLauncher.util.DateFormats;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public final class CallHistoryAdapter extends ItemAdapter {
    public CallHistoryAdapter(Context context) {
        super(context, R.layout.call_history_item);
    }

    @Override
    protected void bindView(View view, Object item) {
        CallRecord record = (CallRecord) item;
        boolean missedCall = record.isMissed();
        TextView nameView = (TextView) view.findViewById(R.id.name);
        nameView.setText(TextUtils.isEmpty(record.getName()) ? record.getNumber() : record.getName());
        nameView.setTextColor(getContext().getResources().getColor(missedCall ? R.color.call_history_missing_call_color
                : R.color.call_history_normal_color));
        ((TextView) view.findViewById(R.id.time)).setText(record.getTime());
        ((ImageView) view.findViewById(R.id.callIcon)).setImageResource(missedCall ? R.drawable.call_history_call_red
                : R.drawable.call_history_call_green);
        view.setTag(record);
    }

    @Override
    protected void loadItems(Object query, ArrayList list) {
        // Sorting by DATE descending makes the first row the latest call, so the name cache below
        // is filled from the most recent records.
        Cursor cursor = getContext().getContentResolver().query(
                CallLog.Calls.CONTENT_URI,
                new String[] { CallLog.Calls.NUMBER, CallLog.Calls.CACHED_NAME, CallLog.Calls.TYPE, CallLog.Calls.DATE,
                        "raw_contact_id" }, null, null, CallLog.Calls.DATE + " DESC");

        // moveToFirst is false on an empty log, which leaves the list empty; the cursor is still
        // closed afterwards.
        if (cursor.moveToFirst()) {
            int numberIdx = cursor.getColumnIndex(CallLog.Calls.NUMBER);
            int nameIdx = cursor.getColumnIndex(CallLog.Calls.CACHED_NAME);
            int typeIdx = cursor.getColumnIndex(CallLog.Calls.TYPE);
            int dateIdx = cursor.getColumnIndex(CallLog.Calls.DATE);
            int rawContactIdx = cursor.getColumnIndex("raw_contact_id");
            // 号码到联系人名称的缓存，用于补全没有缓存名称的记录
            HashMap<String, String> nameMap = new HashMap<String, String>();
            do {
                CallRecord callRecord = new CallRecord();
                callRecord.number = cursor.getString(numberIdx);
                callRecord.name = cursor.getString(nameIdx);
                callRecord.type = cursor.getInt(typeIdx);
                callRecord.rawContactId = cursor.getString(rawContactIdx);
                callRecord.time = DateFormats.shortDateTime.format(new Date(cursor.getLong(dateIdx)));
                // Example: rows for 555 with name Ann, then 555 with no cached name, give the
                // second row the name Ann; once a number is mapped, later rows for it take the
                // mapped name even if their own cached name differs.
                String name = nameMap.get(callRecord.getNumber());
                if (!TextUtils.isEmpty(name)) {
                    callRecord.name = name;
                } else if (!TextUtils.isEmpty(callRecord.getName())) {
                    nameMap.put(callRecord.getNumber(), callRecord.getName());
                }
                list.add(callRecord);
            } while (cursor.moveToNext() && (list.size() < 1000));
        }
        cursor.close();
    }
}
