/*
 * Closes the menu dialog when the menu key is pressed while the dialog is open.
 */
package com.evrotia.oldManLauncher.widgets;

import android.content.DialogInterface;
import android.view.KeyEvent;

/** Key listener for BombMenuDialogs. */
final class BombMenuKeyListener implements DialogInterface.OnKeyListener {

    final BombMenuDialog dialog;

    BombMenuKeyListener(BombMenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(final DialogInterface i, final int keyCode, final KeyEvent event) {
        // Only the menu key is consumed by returning true; returning false for every other key
        // leaves back and the rest to the dialog's default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
            dialog.dismiss();
            return true;
        }
        return false;
    }
}
