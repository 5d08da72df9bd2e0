/*
 * Opens the tapped message. The row's SmsInfo is taken from the list adapter by position and asked
 * to open itself, with the list activity as context; a null row is ignored.
 */
package com.evrotia.oldManLauncher.views;

import android.view.View;
import android.widget.AdapterView;

import com.evrotia.oldManLauncher.util.SmsInfo;

final class SmsListItemClickListener implements AdapterView.OnItemClickListener {
    final SmsListActivity owner;

    SmsListItemClickListener(SmsListActivity smsListActivity) {
        this.owner = smsListActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        SmsInfo record = (SmsInfo) owner.smsList.getAdapter()
                .getItem(position);
        if (record != null) {
            record.open(owner);
        }
    }
}
