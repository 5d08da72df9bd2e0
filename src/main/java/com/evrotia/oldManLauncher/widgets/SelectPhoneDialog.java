/*
 * Shows a picker for one contact's phones: the dialog displays the contact's name and, stacked in
 * the root layout, one caller-supplied view per phone number.
 */
package com.evrotia.oldManLauncher.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrotia.oldManLauncher.R;
import com.evrotia.oldManLauncher.util.ContactLookup;

import java.util.ArrayList;

/**
 * A dialog that shows phones/calls list
 * 
 */
public final class SelectPhoneDialog extends Dialog {

    private ContactViewFactory contactFactory;
    public SelectPhoneDialog(Context context) {
        super(context, R.style.BombDialog);

        setContentView(R.layout.select_phone_dialog);

        setCanceledOnTouchOutside(true);

        // Sets the window width to 87.5% of the screen width, rounded; for example, a
        // 1080-pixel-wide screen gives 945 pixels.
        getWindow().getAttributes().width = Math.round(getContext()
                .getResources().getDisplayMetrics().widthPixels * 0.875f);
    }

    /**
     * Fills the dialog with the name and phone numbers of the specified contact
     * 
     * @param contactId the contact to show
     * @param factory creates a view for each phone number
     */
    public final void show(String contactId, ContactViewFactory factory) {
        // Each number's view comes from this factory, so the caller decides what a row looks like
        // and does.
        contactFactory = factory;
        String contactName = ContactLookup.lookupName(getContext(),
                contactId);
        TextView contactTextView = (TextView) findViewById(R.id.contactName);
        contactTextView.setText(contactName);
        ArrayList<String> phones = ContactLookup.getPhones(getContext(), contactId);
        // When the lookup returns null, only the name is shown.
        if(phones!=null){
            LinearLayout root = (LinearLayout)findViewById(R.id.root);          
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // These margins are in pixels, 4 on each side of every row.
            params.setMargins(4, 4, 4, 4);
            for(int i=0;i<phones.size();i++) {
                View view = contactFactory.createView(phones.get(i));
                // Rows are added after whatever the root already holds, from the layout or from an
                // earlier show call.
                root.addView(view, params);
            }
        }
    }
}
