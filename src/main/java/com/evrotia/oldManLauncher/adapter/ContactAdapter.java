/*
 * Shows contacts loaded by ContactLookup for a string filter and routes row and call-icon taps to
 * one ContactActionListener. bindView attaches a ContactClickListener to the row and, while the
 * call icon is enabled, also loads the contact photo and attaches a ContactCallClickListener to
 * the icon; hideCallIcon turns that off for rows bound afterwards. loadContactPhoto is shared with
 * SmsAdapter for filling a face icon.
 */
package com.evrotia.oldManLauncher.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrotia.oldManLauncher.R;
import com.evrotia.oldManLauncher.util.ContactInfo;
import com.evrotia.oldManLauncher.util.ContactLookup;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class ContactAdapter extends ItemAdapter {
    private boolean callIconVisible = true;
    /**
     * Package-private so both click listeners read it at tap time; a listener set after binding
     * still receives taps, and null makes taps do nothing.
     */
    ContactActionListener listener = null;

    public ContactAdapter(Context context) {
        super(context, R.layout.contact_list_item);
    }

    public final void hideCallIcon() {
        callIconVisible = false;
    }

    @Override
    protected final void bindView(View view, Object item) {
        ContactInfo contact = (ContactInfo) item;
        TextView nameView = (TextView) view.findViewById(R.id.name);

        assert nameView != null;
        nameView.setText(contact.getDisplayName());
        view.setOnClickListener(new ContactClickListener(this, contact));
        View callIcon = view.findViewById(R.id.callIcon);
        if (callIconVisible) {
            ImageView faceIcon = (ImageView) view.findViewById(R.id.faceIcon);
            if (contact.getPhotoUri() != null) {
                loadContactPhoto(faceIcon, contact.getPhotoUri(), getContext());
            }
            callIcon.setVisibility(View.VISIBLE);
            callIcon.setOnClickListener(new ContactCallClickListener(this, contact));
        } else {
            callIcon.setVisibility(View.GONE);
        }
    }

    @Override
    protected final void loadItems(Object query, ArrayList list) {
        String filter = (String) query;
        ContactLookup.loadContacts(getContext(), filter, list);
    }

    public final void setListener(ContactActionListener listener) {
        this.listener = listener;
    }

    /**
     * Decodes the contact photo stream straight into the image view; a null URI or a null stream
     * falls back to the head_normal drawable, and a failure to close the stream is ignored once
     * the bitmap is set.
     */
    public static void loadContactPhoto(ImageView faceIcon, Uri photoUri, Context context) {
        if (photoUri != null) {
            InputStream stream = ContactsContract.Contacts.openContactPhotoInputStream(context.getContentResolver(),
                    photoUri);
            if (stream != null) {
                faceIcon.setImageBitmap(BitmapFactory.decodeStream(stream));
                try {
                    stream.close();
                } catch (IOException e) {
                }
                return;
            }
        }

        faceIcon.setImageResource(R.drawable.head_normal);
    }
}
