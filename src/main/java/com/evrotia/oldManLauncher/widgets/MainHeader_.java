/*
 * Wires the main-screen header. The constructors load the fade animations that the parent class
 * uses when it swaps the clock and the news. After inflation, the time, date, weekday, news and
 * logo views are looked up by id, and then initView starts the periodic ticker.
 */
package com.evrotia.oldManLauncher.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.evrotia.oldManLauncher.R;

/**
 * The main screen header; binds the time, date and news views after inflation.
 */
public final class MainHeader_ extends NewsHeaderView {

    private boolean inflated = false;

    private Context context;

    public MainHeader_(Context context) {
        super(context);
        initContext();
    }

    public MainHeader_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContext();
    }

    private void initContext() {
        context = getContext();
        // Loaded in the constructor so they exist before initView's first tick calls the
        // visibility switches that animate with them.
        fadeIn = AnimationUtils.loadAnimation(context,
                R.anim.fade_in);
        fadeOut = AnimationUtils.loadAnimation(context,
                R.anim.fade_out);
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            newsView = (TextView) findViewById(R.id.news);
            timeView = (TextView) findViewById(R.id.time);
            headerRoot = findViewById(R.id.headerRoot);
            weekView = (TextView) findViewById(R.id.week);
            newsLogoView = (TextView) findViewById(R.id.newsLogo);
            ampmView = (TextView) findViewById(R.id.part);
            dateView = (TextView) findViewById(R.id.date);
            // Must follow the lookups, because initView sets typefaces and listeners on these
            // views and runs the first tick at once.
            initView();
        }
        super.onFinishInflate();
    }

}
