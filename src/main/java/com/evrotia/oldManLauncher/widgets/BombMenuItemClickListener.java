/*
 * Relays a tap on one menu row to the selection listener with that row's text, then closes the
 * dialog that holds the row.
 */
package com.evrotia.oldManLauncher.widgets;

import android.view.View;

/** Click listener for items in BombMenuDialogs. */
final class BombMenuItemClickListener implements View.OnClickListener {

    final BombMenuDialog dialog;
    final OnItemSelectedListener listener;
    final String text;

    BombMenuItemClickListener(BombMenuDialog dialog,
            OnItemSelectedListener listener, String text) {
        this.dialog = dialog;
        this.listener = listener;
        this.text = text;
    }

    @Override
    public void onClick(final View v) {
        // The listener is told first, so it runs while the dialog is still showing.
        listener.onSelect(text);
        dialog.dismiss();
    }
}
