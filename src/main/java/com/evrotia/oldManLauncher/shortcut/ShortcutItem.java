/*
 * Base for built-in launcher entries: an AppItem from a fixed label and package name, plus a
 * Context for loading icons.
 */
package com.evrotia.oldManLauncher.shortcut;

import android.content.Context;

import com.evrotia.oldManLauncher.model.AppItem;

/**
 * 快捷启动项
 */
public abstract class ShortcutItem extends AppItem {
    protected Context context;

    protected ShortcutItem(Context context, String label, String packageName) {
        super(label, packageName);
        this.context = context;
    }
}
