package com.evrotia.oldManLauncher.util;

import android.app.Activity;

/**
 * 缩放: the display density and the user's font scale, read when a screen starts.
 */
public final class ScaleUtils {
    private static float baseScale = 1f;
    private static float fontScale = 1f;

    private ScaleUtils() {
    }

    public static void init(Activity activity) {
        baseScale = activity.getResources().getDisplayMetrics().density;
        fontScale = activity.getResources().getConfiguration().fontScale;
    }

    public static float getFontScale() {
        return fontScale;
    }

    public static float getBaseScale() {
        return baseScale;
    }
}
