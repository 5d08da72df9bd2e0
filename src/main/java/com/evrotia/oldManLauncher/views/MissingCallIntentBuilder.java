/*
 * Fluent builder for the intent that opens MissingCallActivity_ for one call record, with an int
 * recordId, a String recordNumber and a Date recordTime. Each with-method returns the builder for
 * chaining, and start launches the intent from the stored context.
 */
package com.evrotia.oldManLauncher.views;

import android.content.Context;
import android.content.Intent;

import java.util.Date;

public final class MissingCallIntentBuilder {

    private final Intent intent;
    private Context context;

    public MissingCallIntentBuilder(Context context) {
        this.context = context;
        intent = new Intent(context, MissingCallActivity_.class);
    }

    public final MissingCallIntentBuilder withNewTask() {
        // Starting an activity from a non-activity context needs this flag; setFlags replaces any
        // flags set earlier.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return this;
    }

    public final MissingCallIntentBuilder withRecordId(int recordId) {
        intent.putExtra("recordId", recordId);
        return this;
    }

    public final MissingCallIntentBuilder withRecordNumber(String number) {
        intent.putExtra("recordNumber", number);
        return this;
    }

    public final MissingCallIntentBuilder withRecordTime(Date date) {
        // Date is Serializable, so it is stored as a Serializable extra.
        intent.putExtra("recordTime", date);
        return this;
    }

    public final void start() {
        context.startActivity(intent);
    }

}
