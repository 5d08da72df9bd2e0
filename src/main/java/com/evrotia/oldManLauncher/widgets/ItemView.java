package com.evrotia.oldManLauncher.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrotia.oldManLauncher.R;
import com.evrotia.oldManLauncher.model.AppItem;
import com.evrotia.oldManLauncher.util.ContactLookup;

/**
 * A view that represents an app/group item.
 * 
 */
public class ItemView extends RelativeLayout {

    TextView textView;
    
    private AppItem item = null;

    public ItemView(Context context) {
        super(context);
    }

    public ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private Drawable scaleIcon(final Drawable icon) {
        final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        final float height = displayMetrics.heightPixels;
        final float density = height / 6f;
        final float factor = 0.5f;
        final int size = density > 0 ? Math.round(density * factor) : 72;

        Bitmap original;

        if (icon instanceof BitmapDrawable) {
            if (icon.getIntrinsicWidth() == size && icon.getIntrinsicHeight() == size) {
                return icon;
            } else {
                original = ((BitmapDrawable) icon).getBitmap();
            }
        } else {
            Bitmap.Config config = icon.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                    : Bitmap.Config.RGB_565;
            original = Bitmap.createBitmap(icon.getIntrinsicWidth(), icon.getIntrinsicHeight(),
                    config);
            Canvas canvas = new Canvas(original);
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
            icon.draw(canvas);
        }
        return new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(original, size, size,
                true));

    }

    /**
     * Should be called when the item is clicked by the user
     */
    public final void onClick(Context context) {
        if (item != null) {
            item.launch(context);
        } else {
            ContactLookup.callContact(context,textView.getText().toString());            
        }
    }

    /**
     * Binds the specified app item with this app view
     * 
     * @param appItem the item reference to bind to this view
     */
    public final void bind(AppItem appItem) {
        item = appItem;
        textView.setText(appItem.getLabel());
        Drawable icon = scaleIcon(appItem.getIcon());
        textView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null,
                null);
    }

    /**
     * Sets the icon drawable and label text for this view
     * 
     * @param text the label text to show
     * @param resId the drawable resId to use
     */
    public final void setIcon(String text, int resId) {
        textView.setText(text);
        Drawable icon = getResources().getDrawable(resId);
        icon = scaleIcon(icon);
        textView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null,
                null);
    }

    /**
     * Sets the label text with the call icon and the background for this view
     * 
     * @param text the view label text
     * @param resId the view background drawable resId, or 0 for none
     */
    public final void setLabelAndBackground(String text, int resId) {
        setIcon(text, R.drawable.call);
        textView.setTextSize(37);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            if (resId > 0) {
                this.setBackgroundDrawable(getContext().getResources()
                        .getDrawable(resId));
            } else {
                this.setBackgroundDrawable(null);
            }
        } else {
            if (resId > 0) {
                this.setBackground(getContext().getResources().getDrawable(resId));
            } else {
                this.setBackground(null);
            }
        }
    }
}
