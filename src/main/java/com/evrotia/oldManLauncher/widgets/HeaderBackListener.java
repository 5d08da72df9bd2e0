package com.evrotia.oldManLauncher.widgets;

import android.view.View;

/**
 * Finishes the activity when the header's back button is clicked.
 *
 */
final class HeaderBackListener implements View.OnClickListener {

    final Header_ header;

    HeaderBackListener(Header_ header) {
        this.header = header;
    }

    @Override
    public void onClick(View v) {
        header.finishActivity();
    }
}
