/*
 * Shows an incoming text message from R.layout.new_sms. The extras smsTime, smsPhone, smsName and
 * smsText are copied into fields before the base onCreate and again on setIntent. Binding looks up
 * the message, time and name views, wires the two buttons, makes the message scrollable, fills the
 * views from those fields and sets the roll-up enter animation. Below level 5, a first back press
 * is forwarded to onBackPressed.
 */
package com.evrotia.oldManLauncher.views;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrotia.oldManLauncher.R;
import com.googlecode.androidannotations.api.SdkVersionHelper;
import com.evrotia.oldManLauncher.util.DateFormats;

import java.util.Date;

public final class NewSmsActivity_ extends MissingCallDismissActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The fields are filled before setContentView, which formats smsTime and shows contactName
        // and smsText.
        readExtras();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_sms);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        bindViews();
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        bindViews();
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        bindViews();
    }

    /**
     * A replaced intent refreshes only the fields; the views already on screen keep their text
     * until content is set again.
     */
    @Override
    public final void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readExtras();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a first back press, not a repeat, calls onBackPressed, and only while
        // SdkVersionHelper.getSdkInt() is below 5. Super still gets the event.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR
            && keyCode == KeyEvent.KEYCODE_BACK
            && event.getRepeatCount() == 0) {
            // Below level 5 the platform has no onBackPressed dispatch of its own, so this call
            // supplies it.
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void bindViews() {
        messageView = (TextView) findViewById(R.id.text);

        timeView = (TextView) findViewById(R.id.time);

        nameView = (TextView) findViewById(R.id.name);

        View smsButton = findViewById(R.id.smsButton);
        if (smsButton != null) {
            smsButton.setOnClickListener(new NewSmsDeleteClickListener(this));
        }

        View closeButton = findViewById(R.id.closeButton);
        if (closeButton != null) {
            closeButton.setOnClickListener(new NewSmsCloseClickListener(this));
        }

        // Lets a message longer than the view be scrolled inside the TextView itself.
        messageView.setMovementMethod(new ScrollingMovementMethod());

        // smsPhone is read from the extras but not shown here; only the time, name and text go to
        // the views.
        timeView.setText(DateFormats.ampmTime.format(smsTime));
        nameView.setText(contactName);
        messageView.setText(smsText);
        // Sets R.anim.roll_up as the enter animation for this screen and passes -1 as the exit
        // animation argument.
        overridePendingTransition(R.anim.roll_up, -1);
    }

    /**
     * Reads four extras. Absent keys leave the fields as they were, and a value of the wrong type
     * is logged and skipped, so the remaining keys are still read.
     */
    private void readExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("smsTime")) {
                try {
                    smsTime = (Date) extras.get("smsTime");
                } catch (ClassCastException e) {
                    Log.e("NewSmsActivity_",
                        "Could not cast extra to expected type, the field is left to its default value",
                        e);
                }
            }
            if (extras.containsKey("smsPhone")) {
                try {
                    smsPhone = (String) extras.get("smsPhone");
                } catch (ClassCastException e) {
                    Log.e("NewSmsActivity_",
                        "Could not cast extra to expected type, the field is left to its default value",
                        e);
                }
            }
            if (extras.containsKey("smsName")) {
                try {
                    contactName = (String) extras.get("smsName");
                } catch (ClassCastException e) {
                    Log.e("NewSmsActivity_",
                        "Could not cast extra to expected type, the field is left to its default value",
                        e);
                }
            }
            if (extras.containsKey("smsText")) {
                try {
                    smsText = (String) extras.get("smsText");
                } catch (ClassCastException e) {
                    Log.e("NewSmsActivity_",
                        "Could not cast extra to expected type, the field is left to its default value",
                        e);
                }
            }
        }
    }
}
