/*
 * Negative button handler for the SMS delete confirmation: it dismisses the dialog and leaves the
 * message and screen untouched.
 */
package com.evrotia.oldManLauncher.views;

import android.content.DialogInterface;

final class DeleteCancelListener implements DialogInterface.OnClickListener {
    final SmsViewActivity owner;

    DeleteCancelListener(SmsViewActivity smsViewActivity) {
        this.owner = smsViewActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
