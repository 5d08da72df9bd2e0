/*
 * Shows R.layout.contact_list. Each setContentView overload looks up the search text field and
 * then calls setupPicker, which does the rest of the setup in the base class.
 */
package com.evrotia.oldManLauncher.views;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.evrotia.oldManLauncher.R;

public final class SelectPhoneActivity_ extends ContactPickerActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // No extras are read here, so the screen depends only on the layout and the base class.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_list);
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
        searchEditText = (EditText) findViewById(R.id.searchText);

        // Runs after searchEditText is assigned; that field is null if the layout lacks
        // R.id.searchText.
        setupPicker();
    }

}
