/*
 * Positive button handler for the SMS delete confirmation. It dismisses the dialog, finishes the
 * view screen, deletes the message row by id from the SMS content provider, then updates the SMS
 * receiver's last time.
 */
package com.evrotia.oldManLauncher.views;

import android.content.DialogInterface;
import android.net.Uri;

import com.evrotia.oldManLauncher.receivers.SmsReceiver;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final SmsViewActivity owner;

    DeleteConfirmListener(SmsViewActivity smsViewActivity) {
        this.owner = smsViewActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.finish();
        owner.getContentResolver().delete(
                Uri.parse("content://sms/" + owner.sms.getId()), null,
                null);
        // SmsListActivity refreshes in onResume only when this time differs from the one it last
        // stored.
        SmsReceiver.getInstance().updateLastTime();
    }
}
