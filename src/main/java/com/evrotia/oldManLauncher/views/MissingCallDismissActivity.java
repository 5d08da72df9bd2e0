package com.evrotia.oldManLauncher.views;

import android.widget.TextView;

import com.evrotia.oldManLauncher.R;
import com.evrotia.oldManLauncher.util.ContactLookup;

import java.util.Date;

public class MissingCallDismissActivity extends TrackedActivity {
  TextView nameView, numberView, timeView;

  String contactName, recordNumber;
  Date recordTime;
  String extraText;

  /**
   * Closes this screen and passes recordNumber to ContactLookup.sendSms.
   */
  final void deleteRecord() {
    finish();
    ContactLookup.sendSms(this, recordNumber);
  }

  final void closeActivity() {
    finish();
    overridePendingTransition(-1, R.anim.roll_down);
  }

  @Override
  public void onBackPressed() {
    closeActivity();
  }

}
