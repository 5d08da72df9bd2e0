/*
 * Holds one message's contact name, number, time and text. Back and closeActivity both finish with
 * the roll_down exit animation, while replySms finishes without setting one.
 */
package com.evrotia.oldManLauncher.views;

import android.widget.TextView;

import com.evrotia.oldManLauncher.R;
import com.evrotia.oldManLauncher.util.ContactLookup;

import java.util.Date;

public class MissingCallDismissActivity extends TrackedActivity {
  TextView nameView, messageView, timeView;

  String contactName, smsPhone;
  Date smsTime;
  String smsText;

  /**
   * Closes this screen and passes smsPhone to ContactLookup.sendSms.
   */
  final void replySms() {
    finish();
    ContactLookup.sendSms(this, smsPhone);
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
