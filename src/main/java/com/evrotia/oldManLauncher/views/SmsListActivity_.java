/*
 * Shows the message list from R.layout.sms_list. Each setContentView overload runs the base call,
 * attaches SmsListCloseListener to the back button when the layout has one, and then calls
 * setupList.
 */
package com.evrotia.oldManLauncher.views;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.evrotia.oldManLauncher.R;

public final class SmsListActivity_ extends SmsListActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sms_list);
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

    private void bindViews() {
        View backButton = findViewById(R.id.backButton);
        if (backButton != null) {
            backButton.setOnClickListener(new SmsListCloseListener(this));
        }

        // setupList runs whether or not a back button was found, and again on any later
        // setContentView call.
        setupList();
    }

}
