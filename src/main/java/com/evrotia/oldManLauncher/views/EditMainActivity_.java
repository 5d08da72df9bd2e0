/*
 * Shows an editing form of the main screen from R.layout.main_editting. Each setContentView
 * overload looks up the header, the title bar, the three item views, the phone item, the state
 * image, the mask layer and the root. It then attaches a click listener to the first, second and
 * third items and calls setupViews.
 */
package com.evrotia.oldManLauncher.views;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import com.evrotia.oldManLauncher.R;
import com.evrotia.oldManLauncher.widgets.ItemView;
import com.evrotia.oldManLauncher.widgets.NewsHeaderView;
import com.evrotia.oldManLauncher.widgets.TitleLayout;

public final class EditMainActivity_ extends DockEditActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_editting);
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
        headerView = (NewsHeaderView) findViewById(R.id.header);

        titleLayout = (TitleLayout) findViewById(R.id.settingHeader);

        firstItem = (ItemView) findViewById(R.id.first);

        dockImage = (ImageView) findViewById(R.id.state);

        callItem = (ItemView) findViewById(R.id.phone);

        secondItem = (ItemView) findViewById(R.id.second);

        overlayLayout = (AbsoluteLayout) findViewById(R.id.maskLayer);

        thirdItem = (ItemView) findViewById(R.id.third);

        rootView = (ViewGroup) findViewById(R.id.root);

        // R.id.first, R.id.second and R.id.third are the same views held in firstItem, secondItem
        // and thirdItem, and each one gets a separate listener instance bound to this activity. No
        // listener is set on R.id.phone here.
        View firstButton = findViewById(R.id.first);
        if (firstButton != null) {
            firstButton.setOnClickListener(new EditMainFirstClickListener(this));
        }

        View thirdButton = findViewById(R.id.third);
        if (thirdButton != null) {
            thirdButton.setOnClickListener(new EditMainThirdClickListener(this));
        }

        View secondButton = findViewById(R.id.second);
        if (secondButton != null) {
            secondButton.setOnClickListener(new EditMainSecondClickListener(this));
        }

        // This is called after all fields are assigned, so setupViews sees them; any view missing
        // from the layout is still null at that point.
        setupViews();
    }

}
