/*
 * When the recipient field gains focus while a picked recipient is set, clears that recipient and
 * the field so a number can be typed fresh; other focus changes do nothing.
 */
package com.evrotia.oldManLauncher.views;

import android.view.View;

final class NameFocusListener implements View.OnFocusChangeListener {
    final SmsEditActivity owner;

    NameFocusListener(SmsEditActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && owner.recipient != null) {
            owner.recipient = null;
            owner.nameEdit.setText("");
            owner.nameEdit.requestFocus();
        }
    }
}
