/*
 * Starts a list load on the UI thread. It shows the progress bar, clears the adapter and hands the
 * query to a background LoadItemsTask, whose UpdateListTask later clears the loading flag.
 */
package com.evrotia.oldManLauncher.widgets;

import android.util.Log;
import android.view.View;

import com.googlecode.androidannotations.api.BackgroundExecutor;

/**
 * Shows the progress bar and starts querying for items
 */
final class ShowProgressTask implements Runnable {

    final ListController controller;

    final Object criteria;

    ShowProgressTask(ListController controller, Object criteria) {
        this.controller = controller;
        this.criteria = criteria;
    }

    @Override
    public void run() {
        // While a load is in flight, any further load request, with its criteria, is dropped
        // rather than queued.
        if(!controller.loading) {
            controller.loading = true;
            try {
                controller.progressBar.setVisibility(View.VISIBLE);
                // Footer dividers stay off while the list is empty; UpdateListTask turns them back
                // on when items arrive.
                controller.listView.setFooterDividersEnabled(false);
                controller.adapter.clearItems();
                BackgroundExecutor.execute(new LoadItemsTask(controller,criteria));
            } catch (RuntimeException e) {
                Log.e("ListController",
                        "A runtime exception was thrown while executing code in a runnable", e);
            }            
        }
    }
}
