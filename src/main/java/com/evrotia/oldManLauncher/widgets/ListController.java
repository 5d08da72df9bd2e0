package com.evrotia.oldManLauncher.widgets;

import android.app.Activity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.evrotia.oldManLauncher.R;
import com.evrotia.oldManLauncher.adapter.ItemAdapter;

/**
 * A central controller to support list view loading and clicks.
 *
 */
public class ListController {

    final Activity activity;

    final ItemAdapter adapter;

    final ListView listView;

    final ProgressBar progressBar;

    boolean loading = false;

    public ListController(Activity activity,ItemAdapter adapter) {
        assert activity != null;
        assert adapter != null;
        this.activity = activity;
        this.adapter = adapter;
        this.listView = (ListView) activity.findViewById(R.id.listView);
        this.progressBar = (ProgressBar) activity.findViewById(R.id.progressBar);
        assert listView != null;
        assert progressBar != null;
        
        // Add an empty view at the bottom of the list:
        View footer = new View(this.activity);
        footer.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 20));
        listView.addFooterView(footer);
        
        listView.setAdapter(this.adapter);
    }
    
    /**
     * Returns the items adapter for this controller
     * @return the adapter
     */
    public final ItemAdapter getAdapter() {
        return adapter;
    }

    /**
     * Set the click listener for this controller's list view
     * @param listener the listener to notify when a list item is clicked
     */
    public final void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener); 
    }
    
    /**
     * Loads the list view with items queried by the adapter
     * @param criteria list request criteria, can be null
     */
    public final void load(Object criteria) {
        activity.runOnUiThread(new ShowProgressTask(this,criteria));
    }

    /**
     * Refreshes the list view
     */
    public final void refresh() {
        load(null);
    }
}
