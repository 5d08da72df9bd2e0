package com.evrotia.oldManLauncher.widgets;

import android.view.View;

/**
 * A view factory method interface for creating call view
 * {@link SelectPhoneDialog}
 * 
 */
public interface ContactViewFactory {
    /**
     * Creates a view that matches the specified phone number
     * 
     * @param phoneNumber the phone number to show
     * @return the view for the phone number
     */
    View createView(String phoneNumber);
}
