package com.evrotia.oldManLauncher.util;

/**
 * 程序过滤名单: packages the apps list leaves out.
 */
public final class AppFilter {
    private AppFilter() {
    }

    public static boolean isFiltered(String packageName) {
        return "com.evrotia.oldManLauncher".equals(packageName);
    }
}
