/*
 * Shared SimpleDateFormat patterns for hour keys, dates, and 12- or 24-hour times. Each is a
 * single static instance, and SimpleDateFormat keeps mutable state, so callers on every thread
 * share the same object.
 */
package com.evrotia.oldManLauncher.util;

import java.text.SimpleDateFormat;

public abstract class DateFormats {
    public static final SimpleDateFormat hourStamp = new SimpleDateFormat("yyyyMMddHH");
    public static final SimpleDateFormat dateStamp = new SimpleDateFormat("yyyy-MM-dd");
    public static final SimpleDateFormat shortDateTime = new SimpleDateFormat(
            "M-d a h:mm");
    public static final SimpleDateFormat ampmTime = new SimpleDateFormat("a h:mm");
    public static final SimpleDateFormat time24 = new SimpleDateFormat("HH:mm");
}
