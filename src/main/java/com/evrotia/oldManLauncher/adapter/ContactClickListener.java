/*
 * Forwards a tap on a contact row to the adapter's current listener with isCalling false, doing
 * nothing while no listener is set.
 */
package com.evrotia.oldManLauncher.adapter;

import android.view.View;

import com.evrotia.oldManLauncher.util.ContactInfo;

final class ContactClickListener implements View.OnClickListener {
    final ContactAdapter adapter;
    final ContactInfo contact;

    ContactClickListener(ContactAdapter target, ContactInfo info) {
        adapter = target;
        contact = info;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onContactAction(contact, false);
        }
    }
}
