/*
 * Shows the launcher's main screen from R.layout.main, with no title bar. Each setContentView
 * overload looks up the header, the float layer, the root and four item views. It then sends
 * clicks on R.id.phone, R.id.first, R.id.second and R.id.third to their listeners and ends with
 * initPanels. Below level 5, a first back press is forwarded to onBackPressed.
 */
package com.evrotia.oldManLauncher.views;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.evrotia.oldManLauncher.R;
import com.googlecode.androidannotations.api.SdkVersionHelper;
import com.evrotia.oldManLauncher.widgets.ItemView;
import com.evrotia.oldManLauncher.widgets.NewsHeaderView;

public final class MainActivity_ extends MainMenuActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This must run before setContentView, since Android refuses window features once content
        // exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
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
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a first back press, not a repeat, calls onBackPressed, and only while
        // SdkVersionHelper.getSdkInt() is below 5. Super still receives the event.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR
            && keyCode == KeyEvent.KEYCODE_BACK
            && event.getRepeatCount() == 0) {
            // Below level 5 the platform has no onBackPressed callback, so this call is what runs
            // it there; from level 5 on, the platform dispatches back presses itself.
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void bindViews() {
        smsItem = (ItemView) findViewById(R.id.second);

        allAppsItem = (ItemView) findViewById(R.id.third);

        welcomeContainer = (FrameLayout) findViewById(R.id.floatLayer);

        headerView = (NewsHeaderView) findViewById(R.id.header);

        phoneItem = (ItemView) findViewById(R.id.phone);

        // Note the pairing: callItem holds R.id.first and phoneItem holds R.id.phone. The
        // listeners below follow the ids, not the field names.
        callItem = (ItemView) findViewById(R.id.first);

        rootView = (ViewGroup) findViewById(R.id.root);

        View phoneButton = findViewById(R.id.phone);
        if (phoneButton != null) {
            phoneButton.setOnClickListener(new MainContactsClickListener(this));
        }

        View firstButton = findViewById(R.id.first);
        if (firstButton != null) {
            firstButton.setOnClickListener(new MainCallClickListener(this));
        }

        View thirdButton = findViewById(R.id.third);
        if (thirdButton != null) {
            thirdButton.setOnClickListener(new MainAllAppsClickListener(this));
        }

        View secondButton = findViewById(R.id.second);
        if (secondButton != null) {
            secondButton.setOnClickListener(new MainSmsClickListener(this));
        }

        // This runs last, so initPanels sees every field looked up above.
        initPanels();
    }

}
