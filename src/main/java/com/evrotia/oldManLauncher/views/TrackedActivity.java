/*
 * Base activity that, after each platform onStart and onStop, passes itself to a shared object
 * from a static accessor; subclasses keep this pairing by calling super.
 */
package com.evrotia.oldManLauncher.views;

import android.app.Activity;

public abstract class TrackedActivity extends Activity {
    @Override
    protected void onStart() {
        super.onStart();

        com.b.a.a.a.n.a().a(this);
    }

    @Override
    protected void onStop() {
        super.onStop();

        com.b.a.a.a.n.a().b(this);
    }
}
