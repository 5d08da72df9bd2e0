/*
 * Builds one row per phone number for the phone choice dialog. Each row is inflated with the
 * dialog's inflater, shows the number, hides the call icon and gets a click listener bound to that
 * number. The factory carries the listener, dialog and contact so each row's click handler can
 * reach all three.
 */
package com.evrotia.oldManLauncher.views;

import android.view.View;
import android.widget.TextView;

import com.evrotia.oldManLauncher.R;
import com.evrotia.oldManLauncher.util.ContactInfo;
import com.evrotia.oldManLauncher.widgets.ContactViewFactory;
import com.evrotia.oldManLauncher.widgets.SelectPhoneDialog;

final class PhoneItemViewFactory implements ContactViewFactory {
    final PhoneChoiceListener choiceListener;
    final SelectPhoneDialog dialog;
    final ContactInfo contact;

    PhoneItemViewFactory(PhoneChoiceListener choiceListener, SelectPhoneDialog dialog,
            ContactInfo contact) {
        this.choiceListener = choiceListener;
        this.dialog = dialog;
        this.contact = contact;
    }

    @Override
    public View createView(String phone) {
        // Inflating with a null parent means the layout root's parameters are not applied until
        // the dialog adds the view.
        View view = dialog.getLayoutInflater().inflate(
                R.layout.select_phone_item, null);
        ((TextView) view.findViewById(R.id.text)).setText(phone);
        // The row layout's call icon is hidden, and a tap anywhere on the row selects the number.
        view.findViewById(R.id.callIcon).setVisibility(View.GONE);
        view.setOnClickListener(new PhoneItemClickListener(this, phone));
        return view;
    }

}
