/*
 * Shows the call history list from R.layout.call_history. Each setContentView overload runs the
 * base call, attaches CallHistoryCloseListener to the back button when the layout has one, and
 * then calls setupList.
 */
package com.evrotia.oldManLauncher.views;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.evrotia.oldManLauncher.R;

public final class CallHistoryActivity_ extends CallHistoryActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.call_history);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        bindBackButton();
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        bindBackButton();
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        bindBackButton();
    }

    private void bindBackButton() {
        View backButton = findViewById(R.id.backButton);
        if (backButton != null) {
            backButton.setOnClickListener(new CallHistoryCloseListener(this));
        }
        // setupList runs even when the back button is missing, and it runs again on every later
        // setContentView call.
        setupList();
    }
}
