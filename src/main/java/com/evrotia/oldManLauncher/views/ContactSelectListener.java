/*
 * Routes a contact chosen in the list adapter to the activity after hiding the keyboard. An action
 * on the number tries to dial it; when ContactLookup.callContact returns false, the number and
 * name are shown in the details panel instead. Any other action shows the full contact.
 */
package com.evrotia.oldManLauncher.views;

import com.evrotia.oldManLauncher.adapter.ContactActionListener;
import com.evrotia.oldManLauncher.util.ContactInfo;
import com.evrotia.oldManLauncher.util.ContactLookup;

final class ContactSelectListener implements ContactActionListener {
	final ContactDialerActivity contactActivity;

	ContactSelectListener(ContactDialerActivity activity) {
		this.contactActivity = activity;
	}

	public final void onContactAction(ContactInfo info, boolean actionOnNumber) {
		contactActivity.hideKeyboard();
		if (actionOnNumber) {
			if (!ContactLookup.callContact(contactActivity,
					info.getNumber())) {
				contactActivity.showUnknownContact(info.getNumber(), info.getName());
			}
		} else {
			contactActivity.showContact(info);
		}
	}
}
