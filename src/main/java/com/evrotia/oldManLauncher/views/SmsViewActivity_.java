/*
 * Subclass of SmsViewActivity that reads the smsId extra and binds views. onCreate reads extras
 * before the base onCreate and then sets the sms layout. Each setContentView variant binds the
 * text fields, attaches delete and reply listeners to whichever buttons exist, and calls loadSms.
 * setIntent reads the extras again, so a new intent updates smsId.
 */
package com.evrotia.oldManLauncher.views;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrotia.oldManLauncher.R;

public final class SmsViewActivity_
    extends SmsViewActivity
{


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate so smsId is set before base setup runs.
        readExtras();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sms);
    }

    private void readExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("smsId")) {
                try {
                    // If the extra is not an Integer, the error is logged and smsId keeps its
                    // current value.
                    smsId = (Integer) extras.get("smsId");
                } catch (ClassCastException e) {
                    Log.e("SmsViewActivity_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
    }

    @Override
    public final void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readExtras();
    }

    private void bindViews() {
        numberText = (TextView) findViewById(R.id.name);
        nameText = (TextView) findViewById(R.id.time);
        bodyText = (TextView) findViewById(R.id.text);
        {
            View view = findViewById(R.id.deleteButton);
            // If the layout has no such button, the listener is skipped instead of failing.
            if (view != null) {
                view.setOnClickListener(new SmsViewDeleteListener(this));
            }
        }
        {
            View view = findViewById(R.id.smsButton);
            if (view != null) {
                view.setOnClickListener(new SmsViewReplyListener(this));
            }
        }
        // Runs after every setContentView, so each content change reloads the message.
        loadSms();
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

}
