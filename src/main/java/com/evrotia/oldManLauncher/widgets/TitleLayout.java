/*
 * A header layout holding a title text view, which a subclass binds, that can also finish the
 * activity it sits in.
 */
package com.evrotia.oldManLauncher.widgets;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A header layout with a title text view.
 */
public class TitleLayout extends RelativeLayout {

    TextView titleView;

    public TitleLayout(Context context) {
        super(context);
    }

    public TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Requires the view's context to be an Activity; otherwise the cast throws ClassCastException.
     */
    final void finishActivity() {
       ((Activity) getContext()).finish();
    }

    /**
     * Sets the title text of the header
     */
    public final void setTitle(String newTitle) {
        // titleView is null until a subclass binds it, as Header_ does in onFinishInflate.
        titleView.setText(newTitle);   
    }

}
