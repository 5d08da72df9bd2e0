/*
 * Lists launchable installed packages as AppItem rows, newest install first, with four built-in
 * shortcuts pinned ahead of them. loadItems asks the package manager for installed packages, drops
 * those with no launch intent or caught by AppFilter, sorts the rest with AppComparator, then
 * inserts the SOS, contact, dialer and SMS shortcuts at indices 0 to 3. bindView fills label and
 * icon, tags the row view with its AppItem, and marks the row whose package equals the selected
 * package.
 */
package com.evrotia.oldManLauncher.adapter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrotia.oldManLauncher.R;
import com.evrotia.oldManLauncher.shortcut.ContactShortcut;
import com.evrotia.oldManLauncher.shortcut.DialerShortcut;
import com.evrotia.oldManLauncher.shortcut.SmsShortcut;
import com.evrotia.oldManLauncher.shortcut.SosShortcut;
import com.evrotia.oldManLauncher.model.AppItem;
import com.evrotia.oldManLauncher.util.AppFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * APP列表适配器
 */
public final class AppListAdapter extends ItemAdapter {
    /**
     * Package to mark as selected; it stays null with the single-argument constructor, so every
     * row then gets the unselected marker.
     */
    private String selectedPackage;

    public AppListAdapter(Context context) {
        super(context, R.layout.apps_item);
    }

    public AppListAdapter(Context context, String selectedPackage) {
        super(context, R.layout.apps_edit_item);
        this.selectedPackage = selectedPackage;
    }

    @Override
    protected void bindView(View view, Object item) {
        AppItem info = (AppItem) item;
        TextView textView = (TextView) view.findViewById(R.id.text);
        textView.setText(info.getLabel());
        ((ImageView) view.findViewById(R.id.icon)).setImageDrawable(info.getIcon());
        view.setTag(info);
        // isEmpty guards the null case before equals; otherwise only an exact package-name match
        // gets the selected drawable.
        if (!TextUtils.isEmpty(selectedPackage) && selectedPackage.equals(info.getPackageName())) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.selected, 0);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.unselected, 0);
        }
    }

    @Override
    protected void loadItems(Object query, ArrayList list) {
        PackageManager pm = getContext().getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(PackageManager.GET_ACTIVITIES);
        int count = packages.size();
        for (int i = 0; i < count; i++) {
            PackageInfo info = packages.get(i);

            // 排除没有桌面启动界面的程序
            if (pm.getLaunchIntentForPackage(info.packageName) == null) {
                continue;
            }

            // 排除过虑名单中的程序
            if (AppFilter.isFiltered(info.packageName)) {
                continue;
            }

            list.add(new AppItem(pm, info));
        }

        // Sorting runs before the shortcuts are added so they stay at positions 0 to 3 and are not
        // reordered by install time.
        Collections.sort(list, new AppComparator(this));
        list.add(0, new SosShortcut(getContext()));
        list.add(1, new ContactShortcut(getContext()));
        list.add(2, new DialerShortcut(getContext()));
        list.add(3, new SmsShortcut(getContext()));
    }

}
