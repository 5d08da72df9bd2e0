/*
 * Shows the settings screen from R.layout.setting. Each setContentView overload takes R.id.header
 * as the title bar, routes the sos, desktop and system entries to their listeners, and sets a
 * fixed title text on the bar.
 */
package com.evrotia.oldManLauncher.views;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.evrotia.oldManLauncher.R;
import com.evrotia.oldManLauncher.widgets.TitleLayout;

public final class SettingActivity_ extends SosContactActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any later setContentView call repeats the binding and sets the title again.
        setContentView(R.layout.setting);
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
        titleLayout = (TitleLayout) findViewById(R.id.header);

        // Each entry is optional in the layout, and a missing one just gets no listener. The
        // header is different: the title call below requires it.
        View sosButton = findViewById(R.id.sos);
        if (sosButton != null) {
            sosButton.setOnClickListener(new SettingsPickPhoneListener(this));
        }

        View desktopButton = findViewById(R.id.desktop);
        if (desktopButton != null) {
            desktopButton.setOnClickListener(new SettingsConfirmListener(this));
        }

        View systemButton = findViewById(R.id.system);
        if (systemButton != null) {
            systemButton.setOnClickListener(new SettingsOpenSettingsListener(this));
        }

        // Assumes the layout has R.id.header. Without it, titleLayout is null and this call throws.
        titleLayout.setTitle("设置");
    }
}
