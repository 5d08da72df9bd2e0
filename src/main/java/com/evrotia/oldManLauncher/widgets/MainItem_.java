/*
 * Binds the label view of an item layout after inflation, so the inherited bind, setIcon and click
 * handling in ItemView have a text view to work on.
 */
package com.evrotia.oldManLauncher.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.evrotia.oldManLauncher.R;

/**
 * An item view that binds its label view after inflation.
 */
public final class MainItem_ extends ItemView {

    private boolean inflated = false;

    private Context context;

    public MainItem_(Context context) {
        super(context);
        initContext();
    }

    public MainItem_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContext();
    }

    public MainItem_(Context context, AttributeSet attrs, int defStyle) {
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
            // Until this runs the inherited textView is null, so calling bind or setIcon earlier
            // would throw.
            textView = (TextView) findViewById(R.id.name);
        }
        super.onFinishInflate();
    }
}
