/*
 * Shows one message: loadSms fetches it by smsId and fills the name, number and body fields. Reply
 * finishes this screen and opens the editor addressed to the message's number. Delete asks for
 * confirmation first, and the confirm handler reads sms for the id to delete.
 */
package com.evrotia.oldManLauncher.views;

import android.app.AlertDialog;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import com.evrotia.oldManLauncher.util.ContactLookup;
import com.evrotia.oldManLauncher.util.SmsInfo;
import com.evrotia.oldManLauncher.util.SmsUtils;

public class SmsViewActivity extends BaseActivity {

    TextView nameText, numberText, bodyText;

    /**
     * Stays -1 until set; loadSms passes whatever it holds to SmsUtils.getSms.
     */
    int smsId = -1;

    SmsInfo sms;

    final void loadSms() {
        // Lets a long body scroll inside the text view.
        bodyText.setMovementMethod(new ScrollingMovementMethod());
        sms = SmsUtils.getSms(this,
                smsId);
        // A message that is not found leaves the text fields as they were, and sms stays null for
        // reply.
        if (sms == null) {
            return;
        }
        nameText.setText(sms.getName());
        numberText.setText(sms.getNumber());
        bodyText.setText(sms.getBody());
    }

    final void replySms() {
        finish();
        // A message that is gone (sms null) is answered with an unaddressed editor.
        ContactLookup.sendSms(this,
                sms == null ? null : sms.getNumber());
    }

    final void confirmDelete() {
        new AlertDialog.Builder(this).setCancelable(true).setTitle("删除确认")
                .setIcon(android.R.drawable.stat_sys_warning).setMessage("确定删除该短信?")
                .setPositiveButton("确定", new DeleteConfirmListener(this))
                .setNegativeButton("取消", new DeleteCancelListener(this)).create()
                .show();
    }
}
