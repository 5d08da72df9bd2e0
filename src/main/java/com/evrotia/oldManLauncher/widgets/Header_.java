/*
 * Binds the header's title view and, if the layout has one, a back control whose click finishes
 * the hosting activity. The binding happens once, after the layout's children have been inflated.
 */
package com.evrotia.oldManLauncher.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.evrotia.oldManLauncher.R;

/**
 * A title header that binds its title view and a back button which finishes the activity.
 */
public final class Header_ extends TitleLayout {

    /**
     * Guards against binding a second time if onFinishInflate is called again.
     */
    private boolean inflated = false;

    private Context context;

    public Header_(Context context) {
        super(context);
        initContext();
    }

    public Header_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContext();
    }

    public Header_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initContext();
    }

    private void initContext() {
        context = getContext();
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            // Sets the inherited field that setTitle writes to; until this runs, that field is
            // null.
            titleView = (TextView) findViewById(R.id.headerName);
            View view = findViewById(R.id.headerBack);
            // The back view is optional, so layouts without one still bind.
            if(view!=null){
                view.setOnClickListener(new HeaderBackListener(this));
            }
        }
        super.onFinishInflate();
    }
}
