/*
 * Shared base for the launcher's screens. It loads the app config before the platform onCreate and
 * rescales every text view once, on the first start. When a subclass returns non-empty menuItems,
 * it replaces the platform options menu with a BombMenuDialog. The menu flow runs in order:
 * onCreateOptionsMenu adds a placeholder entry so a menu exists to open, onMenuOpened shows the
 * dialog instead, and onDestroy closes any dialog still held. onSelect, from
 * OnItemSelectedListener, is empty here and left for subclasses to override.
 */
package com.evrotia.oldManLauncher.views;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.evrotia.oldManLauncher.util.AppConfig;
import com.evrotia.oldManLauncher.util.ScaleUtils;
import com.evrotia.oldManLauncher.util.Settings;
import com.evrotia.oldManLauncher.widgets.BombMenuDialog;
import com.evrotia.oldManLauncher.widgets.OnItemSelectedListener;

public abstract class BaseActivity extends TrackedActivity implements
        OnItemSelectedListener {
    protected AppConfig appConfig;
    private BombMenuDialog optionsMenu;

    protected static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * onStart runs on every return to the foreground, so this flag limits scaling to the first
     * start; scaling again would multiply sizes a second time.
     */
    private boolean decorScaled = false;

    /**
     * Walks the view tree depth first, recursing into groups and resizing only TextView leaves.
     */
    private void scaleTextSizes(ViewGroup group) {
        final int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewGroup) {
                scaleTextSizes((ViewGroup) child);
            } else if (child instanceof TextView) {
                TextView textView = (TextView) child;
                // The current size in pixels, times getFontScale over getBaseScale and rounded, is
                // applied as a dip value; for example 30 px with scales 1.5 and 1.0 gives 45.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                        Math.round(textView.getTextSize()
                                * ScaleUtils.getFontScale()
                                / ScaleUtils.getBaseScale()));
            }
        }
    }

    @Override
    public void onSelect(String title) {
    }

    /**
     * Null, the default, or an empty array keeps the platform menu behaviour.
     */
    public String[] menuItems() {
        return null;
    }

    protected final void closeMenu() {
        if (optionsMenu != null) {
            optionsMenu.closeOptionsMenu();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the config is already set while the platform's
        // creation steps run.
        appConfig = Settings.getConfig();
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        String[] items = menuItems();
        if (items != null && items.length > 0) {
            // Without at least one item the platform does not open the menu, so onMenuOpened would
            // never be reached.
            menu.add("menu");
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        closeMenu();
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        String[] items = menuItems();
        if (items != null && items.length > 0) {
            // Kept in a field so closeMenu can close it later, for example from onDestroy.
            optionsMenu = BombMenuDialog.show(this, items);
            optionsMenu.show();
            // Returning false stops the platform menu panel from opening over the dialog.
            return false;
        }
        return super.onMenuOpened(featureId, menu);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!decorScaled) {
            decorScaled = true;
            // init runs before the scale factors are read in scaleTextSizes.
            ScaleUtils.init(this);
            ViewGroup rootView = (ViewGroup) getWindow().getDecorView()
                    .getRootView();
            scaleTextSizes(rootView);
        }
    }
}
