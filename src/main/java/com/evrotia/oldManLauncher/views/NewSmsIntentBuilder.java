/*
 * Fluent builder for the intent that opens NewSmsActivity_ for one message: string extras
 * smsPhone, smsName and smsText, plus a Date smsTime. Each with-method returns the builder so
 * calls chain, and start launches the intent from the stored context.
 */
package com.evrotia.oldManLauncher.views;

import android.content.Context;
import android.content.Intent;

import java.util.Date;

public final class NewSmsIntentBuilder {

    private final Intent intent;
    private Context context;

    public NewSmsIntentBuilder(Context context) {
        this.context = context;
        intent = new Intent(context, NewSmsActivity_.class);
    }

    public final NewSmsIntentBuilder withNewTask() {
        // Starting an activity from a non-activity context needs this flag; setFlags replaces
        // earlier flags.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return this;
    }

    public final NewSmsIntentBuilder withPhone(String phone) {
        intent.putExtra("smsPhone", phone);
        return this;
    }

    public final NewSmsIntentBuilder withTime(Date date) {
        // Date is Serializable, so it is stored as a Serializable extra.
        intent.putExtra("smsTime", date);
        return this;
    }

    public final NewSmsIntentBuilder withName(String name) {
        intent.putExtra("smsName", name);
        return this;
    }

    public final void start() {
        context.startActivity(intent);
    }

    public final NewSmsIntentBuilder withText(String text) {
        intent.putExtra("smsText", text);
        return this;
    }

}
