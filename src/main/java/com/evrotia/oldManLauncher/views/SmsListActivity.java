/*
 * Inbox screen that lists messages and opens them on tap, with a custom menu whose compose entry
 * opens an editor with an empty number. onResume refreshes the list only when the SMS receiver's
 * last time has changed since it was last stored.
 */
package com.evrotia.oldManLauncher.views;

import com.evrotia.oldManLauncher.adapter.SmsAdapter;
import com.evrotia.oldManLauncher.receivers.SmsReceiver;
import com.evrotia.oldManLauncher.util.ContactLookup;
import com.evrotia.oldManLauncher.widgets.ListController;

public class SmsListActivity extends BaseActivity {

    ListController smsList;

    private long lastSmsTime;

    final void setupList() {
        // One below the receiver's time forces a mismatch: time 5000 stores 4999, so the first
        // onResume sees 5000 and refreshes.
        this.lastSmsTime = SmsReceiver.getInstance().getLastTime() - 1;
        smsList = new ListController(this, new SmsAdapter(this));
        smsList.setOnItemClickListener(new SmsListItemClickListener(this));
    }

    @Override
    public void onSelect(String title) {
        if ("写短信".equals(title)) {
            ContactLookup.sendSms(
                    this, "");
        }
    }

    final void close() {
        this.finish();
    }

    @Override
    public String[] menuItems() {
        return new String[] { "写短信", "关闭" };
    }

    @Override
    protected void onResume() {
        super.onResume();
        long lastTime = SmsReceiver.getInstance().getLastTime();
        if (this.lastSmsTime != lastTime) {
            this.lastSmsTime = lastTime;
            this.smsList.refresh();
        }
    }
}
