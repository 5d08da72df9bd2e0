/*
 * Shows one call record: the contact name for the number, the call time, and how many missed calls
 * from that number are still marked new. setTime formats the time and then refreshes name and
 * count, so number must already be set when it is called. Dialing back and closing both finish the
 * screen and pass the number to CallLogReader.markAsRead, and onDestroy removes the activity from
 * the Application.
 */
package com.evrotia.oldManLauncher.views;

import android.database.Cursor;
import android.provider.CallLog;
import android.widget.TextView;

import com.evrotia.oldManLauncher.Application;
import com.evrotia.oldManLauncher.R;
import com.evrotia.oldManLauncher.util.CallLogReader;
import com.evrotia.oldManLauncher.util.ContactLookup;
import com.evrotia.oldManLauncher.util.DateFormats;

import java.util.Date;

/**
 * 通话记录
 */
public class CallRecordActivity extends TrackedActivity {
  TextView nameView, numberView, timeView, missedCountView;
  int recordId;
  String number;
  Date recordTime;

  void refreshCallInfo() {
    String name = ContactLookup.findNameByNumber(this, number);
    // A number with no contact match shows an empty name rather than null.
    if (name == null) name = "";
    setText(nameView, name);
    int missedCount;
    // With no number there is nothing to query, so the count is zero.
    if (number == null) {
      missedCount = 0;
    } else {
      // missed calls (type 3) from this number that are still marked new
      Cursor cursor = getContentResolver().query(CallLog.Calls.CONTENT_URI,
        new String[]{"_id", "number", "date"},
        "type=3 AND new=1 AND number=?", new String[]{number}, "date DESC");
      // A null cursor is treated as zero missed calls.
      if (cursor == null) {
        missedCount = 0;
      } else {
        // Only the row count is used; two matching rows show "(2个未接)".
        missedCount = cursor.getCount();
        cursor.close();
      }
    }
    setText(missedCountView, "(" + missedCount + "个未接)");
  }

  void setText(final TextView view, final String string) {
    view.setText(string);
  }

  public void setTime(Date date) {
    timeView.setText(DateFormats.ampmTime.format(date));
    refreshCallInfo();
  }

  /**
   * Finishes first, then marks the number read and calls it.
   */
  final void dialBack() {
    finish();
    CallLogReader.markAsRead(this, number);
    ContactLookup.callContact(this, number);
  }

  final void closeNotice() {
    finish();
    CallLogReader.markAsRead(this, number);
    overridePendingTransition(-1, R.anim.roll_down);
  }

  public final String getNumber() {
    return number;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    Application app = (Application) getApplicationContext();
    app.removeActivity(this);
  }
}
