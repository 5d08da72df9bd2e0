/*
 * Stand-in for the analytics service that TrackedActivity reports screen starts and stops to.
 * That service is not served by any package registry, so this keeps only the members the app
 * calls and sends nothing anywhere.
 */
package com.b.a.a.a;

import android.app.Activity;

public final class n {
    private static final n instance = new n();

    private n() {
    }

    /** The shared tracker. */
    public static n a() {
        return instance;
    }

    /** A screen started. */
    public void a(Activity activity) {
    }

    /** A screen stopped. */
    public void b(Activity activity) {
    }
}
