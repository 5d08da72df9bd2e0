/*
 * Forwards a call-icon tap on a contact row to the adapter's current listener with isCalling true,
 * doing nothing while no listener is set.
 */
package com.evrotia.oldManLauncher.adapter;

import android.view.View;

import com.evrotia.oldManLauncher.util.ContactInfo;

final class ContactCallClickListener implements View.OnClickListener {
    final ContactAdapter adapter;
    final ContactInfo contact;

    ContactCallClickListener(ContactAdapter target, ContactInfo info) {
        adapter = target;
        contact = info;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onContactAction(contact, true);
        }
    }
}
