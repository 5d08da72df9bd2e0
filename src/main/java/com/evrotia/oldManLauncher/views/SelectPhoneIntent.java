package com.evrotia.oldManLauncher.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Intent Launcher SelectPhoneActivity.
 */
public final class SelectPhoneIntent {
    private Context context;
    private final Intent intent;

    /**
     * Construct Intent for SelectPhoneActivity.
     * @param context which used for launch intent.
     */
    public SelectPhoneIntent(Context context) {
        this.context = context;
        intent = new Intent(context, SelectPhoneActivity_.class);
    }

    /**
     * used to launch intent for result.
     * @param requestCode the request code identify the request.
     */
    public void startForResult(int requestCode) {
        // startActivityForResult exists only on Activity; any other context still opens the
        // picker, but no result comes back.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent,
                    requestCode);
        } else {
            context.startActivity(intent);
        }
    }
}
