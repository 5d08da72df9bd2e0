/*
 * Runs the adapter's item query off the UI thread and hands the result back to the UI thread in an
 * UpdateListTask.
 */
package com.evrotia.oldManLauncher.widgets;

import android.util.Log;

import java.util.ArrayList;

/**
 * Queries for the items and posts the results to the UI thread
 */
final class LoadItemsTask implements Runnable {

    final ListController controller;
    
    final Object criteria;

    LoadItemsTask(ListController controller, Object criteria) {
        this.controller = controller;
        this.criteria = criteria;
    }

    @Override
    public void run() {
        try {
            final ArrayList items = controller.adapter.queryItems(criteria);
            controller.activity.runOnUiThread(new UpdateListTask(controller,items));
        } catch (RuntimeException e) {
            Log.e("ListController",
                    "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
