/*
 * Shows the apps list screen. onCreate loads R.layout.apps, and each setContentView overload first
 * runs the base call, then attaches AppsCloseListener to the back button and calls setupList, so
 * the list is always built against the content that was just set.
 */
package com.evrotia.oldManLauncher.views;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.evrotia.oldManLauncher.R;

public final class AppsActivity_ extends ShortcutSelectActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apps);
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
        // A layout without R.id.backButton is allowed: only the listener is skipped, and setupList
        // below still runs.
        if (backButton != null) {
            backButton.setOnClickListener(new AppsCloseListener(this));
        }
        setupList();
    }
}
