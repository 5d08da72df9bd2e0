/*
 * Builds an intent for EditMainActivity_ with no extras or flags and starts it from the context
 * passed to the constructor.
 */
package com.evrotia.oldManLauncher.views;

import android.content.Context;
import android.content.Intent;

public final class EditMainIntentBuilder {

    private final Intent intent;
    private Context context;

    public EditMainIntentBuilder(Context context) {
        this.context = context;
        intent = new Intent(context, EditMainActivity_.class);
    }

    public final void start() {
        context.startActivity(intent);
    }

}
