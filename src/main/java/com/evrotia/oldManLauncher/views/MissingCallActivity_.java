/*
 * Shows a single missed call from R.layout.missing_call_dialog. The time, number and record id
 * come from intent extras, read before the base onCreate and again on setIntent. Binding fills in
 * the time and number at once, blanks the name and count text, and starts refreshCallInfo. The
 * refresh is handed to BackgroundExecutor, while setText and setTime are posted to a Handler, so
 * the base refresh runs off the calling thread and any setText or setTime call it makes is applied
 * on the Handler's thread.
 */
package com.evrotia.oldManLauncher.views;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrotia.oldManLauncher.Application;
import com.evrotia.oldManLauncher.R;
import com.evrotia.oldManLauncher.util.DateFormats;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.Date;

public final class MissingCallActivity_ extends CallRecordActivity {

    /**
     * This Handler is built when the activity is constructed, using the no-argument constructor,
     * so it is bound to that thread's Looper; posts from background work come back to that thread.
     */
    private Handler handler = new Handler();

    // Let the posted runnables reach the base class implementations.
    static void callSuperRefreshCallInfo(MissingCallActivity_ activity) {
        activity.superRefreshCallInfo();
    }

    static void callSuperSetText(MissingCallActivity_ activity, TextView view, String text) {
        activity.superSetText(view, text);
    }

    static void callSuperSetTime(MissingCallActivity_ activity, Date time) {
        activity.superSetTime(time);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The extras are read first, so recordTime and number are set before setContentView
        // formats and shows them.
        readExtras();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.missing_call_dialog);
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
        readExtras();
    }

    private void bindViews() {
        numberView = (TextView) findViewById(R.id.number);

        timeView = (TextView) findViewById(R.id.time);

        nameView = (TextView) findViewById(R.id.name);

        missedCountView = (TextView) findViewById(R.id.text);

        View callButton = findViewById(R.id.callButton);
        if (callButton != null) {
            callButton.setOnClickListener(new MissingCallDialBackClickListener(this));
        }

        View closeButton = findViewById(R.id.closeButton);
        if (closeButton != null) {
            closeButton.setOnClickListener(new MissingCallSmsClickListener(this));
        }

        ((Application) getApplicationContext()).registerActivity(this);

        // Uses recordTime and number as readExtras left them. The name and count fields stay blank
        // until a later setText call.
        timeView.setText(DateFormats.ampmTime.format(recordTime));
        numberView.setText(number);
        nameView.setText("");
        missedCountView.setText("");
        refreshCallInfo();
    }

    /**
     * Follows the same pattern as the other screens: only keys that are present are assigned.
     * recordId is cast to Integer, so an extra stored as another type, such as a Long, is logged
     * and ignored.
     */
    private void readExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("recordTime")) {
                try {
                    recordTime = (Date) extras.get("recordTime");
                } catch (ClassCastException e) {
                    Log.e("MissingCallActivity_",
                        "Could not cast extra to expected type, the field is left to its default value",
                        e);
                }
            }
            if (extras.containsKey("recordNumber")) {
                try {
                    number = (String) extras.get("recordNumber");
                } catch (ClassCastException e) {
                    Log.e("MissingCallActivity_",
                        "Could not cast extra to expected type, the field is left to its default value",
                        e);
                }
            }
            if (extras.containsKey("recordId")) {
                try {
                    recordId = (Integer) extras.get("recordId");
                } catch (ClassCastException e) {
                    Log.e("MissingCallActivity_",
                        "Could not cast extra to expected type, the field is left to its default value",
                        e);
                }
            }
        }
    }

    @Override
    public final void refreshCallInfo() {
        // Hands the refresh to BackgroundExecutor instead of running it here; the runnable then calls
        // the base refreshCallInfo.
        BackgroundExecutor.execute(new MissingCallRefreshRunnable(this));
    }

    @Override
    public final void setText(TextView textView, String text) {
        // Posting instead of setting directly lets background code call setText. The base setText
        // then runs later on the Handler's thread, not before this method returns.
        handler.post(new MissingCallTextRunnable(this, textView, text));
    }

    @Override
    public final void setTime(Date time) {
        handler.post(new MissingCallTimeRunnable(this, time));
    }

    /**
     * Calls the base method directly. Calling refreshCallInfo here would hit the override and hand
     * the work to BackgroundExecutor again instead of doing it.
     */
    private void superRefreshCallInfo() {
        super.refreshCallInfo();
    }

    private void superSetText(TextView view, String text) {
        super.setText(view, text);
    }

    private void superSetTime(Date time) {
        super.setTime(time);
    }

}
