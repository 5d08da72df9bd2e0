/*
 * Shows a selectable app list that reuses R.layout.apps, with an index taken from the position
 * extra. The extra is read before the base onCreate and again on setIntent. Each setContentView
 * overload then takes the header as the title view, wires the back button and calls setupList.
 */
package com.evrotia.oldManLauncher.views;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrotia.oldManLauncher.R;

public final class SelectAppActivity_ extends QuickKeySelectActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        readExtras();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apps);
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
        // A new intent updates position only; the list built by setupList is not rebuilt here.
        readExtras();
    }

    private void bindViews() {
        title = (TextView) findViewById(R.id.header);

        View backButton = findViewById(R.id.backButton);
        if (backButton != null) {
            backButton.setOnClickListener(new SelectAppCloseClickListener(this));
        }

        // This runs after title is assigned, so setupList sees the header view.
        setupList();
    }

    /**
     * position is cast to Integer. A missing key keeps the field's current value, and a
     * non-Integer value is logged and ignored.
     */
    private void readExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("position")) {
                try {
                    position = (Integer) extras.get("position");
                } catch (ClassCastException e) {
                    Log.e("SelectAppActivity_",
                        "Could not cast extra to expected type, the field is left to its default value",
                        e);
                }
            }
        }
    }

}
