/*
 * Receives contact taps; isCalling tells the call icon from the row.
 */
package com.evrotia.oldManLauncher.adapter;

import com.evrotia.oldManLauncher.util.ContactInfo;

public interface ContactActionListener {
    public void onContactAction(ContactInfo contact, boolean isCalling);
}
