/*
 * Builds the intent for SelectAppActivity_, carrying the slot number as an int "position" extra,
 * and starts it with request code 3 when the context is an activity.
 */
package com.evrotia.oldManLauncher.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class SelectAppIntentBuilder {

    private final Intent intent;
    private Context context;

    public SelectAppIntentBuilder(Context context) {
        this.context = context;
        intent = new Intent(context, SelectAppActivity_.class);
    }

    public final SelectAppIntentBuilder withPosition(int position) {
        intent.putExtra("position", position);
        return this;
    }

    public final void start() {
        // Only an Activity can start for a result; from any other context the activity starts
        // plainly and no result comes back.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 3);
        } else {
            context.startActivity(intent);
        }
    }

}
