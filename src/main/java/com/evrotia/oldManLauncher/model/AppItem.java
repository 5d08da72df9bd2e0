package com.evrotia.oldManLauncher.model;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

/**
 * 程序项: an installed app, or a shortcut when a subclass overrides launch and getIcon.
 */
public class AppItem {
    private final String label;
    private final String packageName;
    private Drawable icon;
    private long installTime;

    public AppItem(PackageManager pm, PackageInfo info) {
        this(info.applicationInfo.loadLabel(pm).toString(), info.packageName);
        icon = info.applicationInfo.loadIcon(pm);
        installTime = info.firstInstallTime;
    }

    public AppItem(String label, String packageName) {
        this.label = label;
        this.packageName = packageName;
    }

    public String getLabel() {
        return label;
    }

    public Drawable getIcon() {
        return icon;
    }

    /**
     * The package name, which is also the key stored for a shortcut slot.
     */
    public String getPackageName() {
        return packageName;
    }

    public long getInstallTime() {
        return installTime;
    }

    /**
     * Starts the package's launch activity; a package without one starts nothing.
     */
    public void launch(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            context.startActivity(intent);
        }
    }
}
