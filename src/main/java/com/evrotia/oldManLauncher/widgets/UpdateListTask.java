/*
 * Runs on the UI thread with the query results. It installs them in the adapter, shows footer
 * dividers only when the list is non-empty, hides the progress bar and releases the loading flag.
 */
package com.evrotia.oldManLauncher.widgets;

import android.util.Log;
import android.view.View;

import java.util.ArrayList;

/**
 * Updates the controller adapter and hides the progress bar.
 */
final class UpdateListTask implements Runnable {

    final ListController controller;
    
    final ArrayList items;
    
    UpdateListTask(ListController controller, ArrayList items) {
        this.controller = controller;
        this.items = items;
    }

    @Override
    public void run() {
        try {
            controller.adapter.setItems(items);
            controller.listView.setFooterDividersEnabled(controller.adapter.getCount() > 0);
            controller.progressBar.setVisibility(View.GONE);
        } catch (RuntimeException e) {
            Log.e("ListController",
                    "A runtime exception was thrown while executing code in a runnable", e);
        }
        // Placed outside the try so the flag is released even if updating the views throws,
        // letting the next load start.
        controller.loading = false;
    }
}
