/*
 * Opens the contact screen for a tapped call history row. A record without a name is shown as an
 * unknown contact, passing its number. A named record is looked up by name to a contact id and
 * shown as an existing contact. If that lookup yields no id, the tap does nothing.
 */
package com.evrotia.oldManLauncher.views;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.evrotia.oldManLauncher.adapter.CallRecord;
import com.evrotia.oldManLauncher.util.ContactLookup;

final class CallHistoryItemClickListener implements AdapterView.OnItemClickListener {
    final CallHistoryActivity owner;

    CallHistoryItemClickListener(CallHistoryActivity callHistoryActivity) {
        this.owner = callHistoryActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // The row is read from the list's adapter by position, so the adapter must hold CallRecord
        // items.
        CallRecord record = (CallRecord) owner.historyList.getAdapter()
                .getItem(position);
        // A missing record at this position ends the handler without opening anything.
        if (record == null) {
            return;
        }
        if (TextUtils.isEmpty(record.getName())) {
            new ContactActivityIntentBuilder(owner)
                    .withAction(
                            "REQUEST_ACTION_SHOW_UHKNOWN_CONTACT")
                    .withNumbers(record.getNumber()).start();
        } else {
            String contactID = ContactLookup.getContactId(
                    owner, record.getName());
            if (!TextUtils.isEmpty(contactID)) {
                new ContactActivityIntentBuilder(owner)
                        .withAction(
                                "REQUEST_ACTION_SHOW_EXISTS_CONTACT")
                        .withContactId(contactID).start();
            }
        }
    }
}
