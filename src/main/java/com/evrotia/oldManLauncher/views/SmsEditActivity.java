/*
 * Screen for writing and sending a text message. setup registers a receiver for the sent and
 * delivered broadcasts, with this activity as its callback, fills the recipient field from
 * initialPhone and resolves that number to a contact name. sendSms splits the text into parts and
 * sends them, locking the inputs until onResultCode reports the outcome. recipient holds a number
 * picked from contacts or resolved from initialPhone while nameEdit shows a name; when it is null,
 * the field's typed text is the number. onDestroy unregisters the receiver that setup registered.
 */
package com.evrotia.oldManLauncher.views;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.SmsManager;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.evrotia.oldManLauncher.receivers.ResultCallback;
import com.evrotia.oldManLauncher.receivers.SmsSentReceiver;
import com.evrotia.oldManLauncher.util.ContactLookup;
import com.evrotia.oldManLauncher.widgets.TitleLayout;

import java.util.ArrayList;

public class SmsEditActivity extends BaseActivity implements ResultCallback {

    TitleLayout titleBar;

    ProgressBar progressBar;

    EditText nameEdit, messageEdit;

    String initialPhone;

    /**
     * Number to send to while nameEdit shows a name; null means the field's own text is the
     * number.
     */
    String recipient;

    private SmsSentReceiver sentReceiver;

    final void setup() {
        sentReceiver = new SmsSentReceiver();
        sentReceiver.setCallback(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.evrotia.actions.SMS_SENT");
        filter.addAction("com.evrotia.actions.SMS_DELIVERED");
        registerReceiver(sentReceiver, filter);
        titleBar.setTitle("编辑短信");
        nameEdit.setText(initialPhone);
        messageEdit.setText("");
        // Puts the screen in its idle state: progress bar hidden, both fields enabled.
        restoreInputs();

        // Number-only keyboard, even though the field may show a contact name.
        nameEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        nameEdit.setOnFocusChangeListener(new NameFocusListener(this));
        if (TextUtils.isEmpty(initialPhone)) {
            recipient = null;
            nameEdit.requestFocus();
        } else {
            // A matching contact shows its name while recipient keeps the number; with no match,
            // for example 10086, the field shows 10086 and recipient stays null.
            String name = ContactLookup.findNameByNumber(this, initialPhone);
            if (name == null) {
                recipient = null;
                nameEdit.setText(initialPhone);
            } else {
                recipient = initialPhone;
                nameEdit.setText(name);
            }
            messageEdit.requestFocus();
        }
    }

    @Override
    public void onResultCode(int resultCode) {
        // Only RESULT_OK counts as success and closes the screen; any other code enables the
        // inputs again so the user can retry.
        if (resultCode == Activity.RESULT_OK) {
            Toast.makeText(this, "发送成功", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(this, "发送失败", Toast.LENGTH_SHORT).show();
            restoreInputs();
        }
    }

    private void restoreInputs() {
        progressBar.setVisibility(View.GONE);
        nameEdit.setEnabled(true);
        messageEdit.setEnabled(true);
    }

    final void sendSms() {
        // Disabled inputs mean a send is in progress, so repeated taps are ignored until the
        // result arrives.
        if (!messageEdit.isEnabled()) {
            return;
        }
        String phone;
        if (recipient != null) {
            phone = recipient;
        } else {
            phone = nameEdit.getText().toString();
        }
        // With no number it warns and returns before locking the inputs.
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        nameEdit.setEnabled(false);
        messageEdit.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        // The broadcast action matches the filter registered in setup, so this activity's receiver
        // gets the send result.
        PendingIntent sentIntent = PendingIntent.getBroadcast(this, 0,
                new Intent("com.evrotia.actions.SMS_SENT"), 0);
        ArrayList<String> messages = SmsManager.getDefault().divideMessage(
                messageEdit.getText().toString());
        // With three parts, indices 0 and 1 are sent with no intent and index 2 carries
        // sentIntent, so onResultCode fires once.
        int count = messages.size();
        SmsManager smsManager = SmsManager.getDefault();
        for (int i = 0; i < count; i++) {
            String text = messages.get(i);
            // only the last part reports the send result
            if (i == count - 1) {
                smsManager.sendTextMessage(phone, null, text, sentIntent, null);
            } else {
                smsManager.sendTextMessage(phone, null, text, null, null);
            }
        }
    }

    final void pickContact() {
        // Request code 1 ties this pick to case 1 in onActivityResult.
        new SelectPhoneIntent(this).startForResult(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        switch (requestCode) {
        case 1:
            if (resultCode == Activity.RESULT_OK) {
                // A picked contact sets recipient to its number and shows its name.
                recipient = data.getStringExtra("phone");
                nameEdit.setText(data.getStringExtra("name"));
                messageEdit.requestFocus();
            } else {
                // A cancelled pick clears both and returns focus to the field for typing.
                recipient = null;
                nameEdit.setText("");
                nameEdit.requestFocus();
            }
            break;
        default:
            super.onActivityResult(requestCode, resultCode, data);
            break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // setup must have run first, since unregisterReceiver throws IllegalArgumentException for
        // a receiver that was never registered.
        unregisterReceiver(sentReceiver);
    }
}
