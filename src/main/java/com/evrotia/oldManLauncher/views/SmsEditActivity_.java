/*
 * Shows the message editor from R.layout.sms_edit, optionally preset by a phone extra. The extra
 * lands in initialPhone before the base onCreate and again on setIntent. Each setContentView
 * overload looks up the progress bar, the message and target fields and the title bar, wires the
 * send and contact-pick buttons, and then calls setup.
 */
package com.evrotia.oldManLauncher.views;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.evrotia.oldManLauncher.R;
import com.evrotia.oldManLauncher.widgets.TitleLayout;

public final class SmsEditActivity_ extends SmsEditActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // initialPhone is set before setup runs from the setContentView below, so setup can see
        // it.
        readExtras();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sms_edit);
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

    @Override
    public final void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Only initialPhone changes; any text already in the target field is not touched here.
        readExtras();
    }

    private void bindViews() {
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        messageEdit = (EditText) findViewById(R.id.smsContent);

        nameEdit = (EditText) findViewById(R.id.smsTarget);

        titleBar = (TitleLayout) findViewById(R.id.header);

        View sendButton = findViewById(R.id.sendButton);
        if (sendButton != null) {
            sendButton.setOnClickListener(new SmsEditSendListener(this));
        }

        View selectPhone = findViewById(R.id.selectPhone);
        if (selectPhone != null) {
            selectPhone.setOnClickListener(new SmsEditPickContactListener(this));
        }

        // This is the last step, after every field and listener is in place.
        setup();
    }

    /**
     * A phone extra of a non-String type is logged and the field keeps its value; without the key,
     * the field is left as it was.
     */
    private void readExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("phone")) {
                try {
                    initialPhone = (String) extras.get("phone");
                } catch (ClassCastException e) {
                    Log.e("SmsEditActivity_",
                        "Could not cast extra to expected type, the field is left to its default value",
                        e);
                }
            }
        }
    }

}
