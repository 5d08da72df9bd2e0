/*
 * Fluent builder for the intent that opens ContactActivity_. Each with-method stores one string
 * extra (requestContactId, requestAction or requestNumbers) and returns the builder for chaining,
 * and start launches the intent from the stored context.
 */
package com.evrotia.oldManLauncher.views;

import android.content.Context;
import android.content.Intent;

public final class ContactActivityIntentBuilder {

    private final Intent intent;
    private Context context;

    public ContactActivityIntentBuilder(Context context) {
        this.context = context;
        intent = new Intent(context, ContactActivity_.class);
    }

    public final ContactActivityIntentBuilder withNewTask() {
        // setFlags replaces any flags set earlier rather than adding to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return this;
    }

    public final ContactActivityIntentBuilder withContactId(String contactId) {
        intent.putExtra("requestContactId", contactId);
        return this;
    }

    public final ContactActivityIntentBuilder withAction(String action) {
        intent.putExtra("requestAction", action);
        return this;
    }

    public final void start() {
        context.startActivity(intent);
    }

    public final ContactActivityIntentBuilder withNumbers(String numbers) {
        intent.putExtra("requestNumbers", numbers);
        return this;
    }

}
