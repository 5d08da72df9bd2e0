/*
 * Orders AppItem entries by install time, newest first, by comparing rhs against lhs; both
 * arguments must be AppItem instances or the casts throw.
 */
package com.evrotia.oldManLauncher.adapter;

import com.evrotia.oldManLauncher.model.AppItem;

import java.util.Comparator;

/**
 * APP列表排序器
 */
final class AppComparator implements Comparator {
    final AppListAdapter adapter;

    AppComparator(AppListAdapter target) {
        adapter = target;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return Long.compare(((AppItem) rhs).getInstallTime(), ((AppItem) lhs).getInstallTime());
    }
}
