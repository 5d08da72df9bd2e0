/*
 * Handles a contact chosen in the picker. It hides the keyboard, fetches the contact's phone
 * numbers, and either returns the only number directly or lets the user pick one when there are
 * several. The multi-number path builds a SelectPhoneDialog whose rows come from a
 * PhoneItemViewFactory tied back to this listener.
 */
package com.evrotia.oldManLauncher.views;

import com.evrotia.oldManLauncher.adapter.ContactActionListener;
import com.evrotia.oldManLauncher.util.ContactInfo;
import com.evrotia.oldManLauncher.util.ContactLookup;
import com.evrotia.oldManLauncher.widgets.SelectPhoneDialog;

import java.util.ArrayList;

final class PhoneChoiceListener implements ContactActionListener {
    final ContactPickerActivity owner;

    PhoneChoiceListener(ContactPickerActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onContactAction(ContactInfo contact, boolean isCalling) {
        ContactPickerActivity.hideKeyboard(owner);
        ArrayList<String> phones = ContactLookup.getPhones(owner,
                contact.getId());
        // A contact with no numbers is ignored after hideKeyboard has already run.
        if (phones == null || phones.size() == 0) {
            return;
        }
        // Exactly one number skips the dialog and returns the name and number at once.
        if (phones.size() == 1) {
            ContactPickerActivity.returnContact(owner, contact.getName(), phones.get(0));
            return;
        }
        SelectPhoneDialog dialog = new SelectPhoneDialog(owner);
        // Each row is built by the factory, and each row's click handler dismisses this dialog and
        // returns the tapped number.
        dialog.show(contact.getId(), new PhoneItemViewFactory(this,
                dialog, contact));
        dialog.show();
    }

}
