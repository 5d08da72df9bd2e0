/*
 * Click on one number row of the phone choice dialog: dismisses that dialog, then returns the
 * contact's name with this row's number to the picker activity, reached through the factory's
 * listener.
 */
package com.evrotia.oldManLauncher.views;

import android.view.View;

final class PhoneItemClickListener implements View.OnClickListener {
    final PhoneItemViewFactory factory;
    final String phone;

    PhoneItemClickListener(PhoneItemViewFactory factory, String phone) {
        this.factory = factory;
        this.phone = phone;
    }

    @Override
    public void onClick(View v) {
        factory.dialog.dismiss();
        ContactPickerActivity.returnContact(factory.choiceListener.owner, factory.contact.getName(),
                phone);
    }
}
