/*
 * Holds one SMS row together with the contact found for its address, which may be null. The name
 * and photo fall back to the raw address and to null when no contact matched, and open starts the
 * message view by id.
 */
package com.evrotia.oldManLauncher.util;

import android.app.Activity;
import android.net.Uri;

import com.evrotia.oldManLauncher.views.SmsViewIntent;

import java.util.Date;

/**
 * 短信: one received message and its sender.
 */
public final class SmsInfo {
    private final int id;
    private final String address;
    private final String body;
    private final long date;
    private final ContactInfo contact;

    SmsInfo(int id, String address, String body, long date, ContactInfo contact) {
        this.id = id;
        this.address = address;
        this.body = body;
        this.date = date;
        this.contact = contact;
    }

    public int getId() {
        return id;
    }

    /**
     * The sender's contact name, else the address.
     */
    public String getName() {
        return contact == null ? address : contact.getName();
    }

    public String getNumber() {
        return address;
    }

    public String getBody() {
        return body;
    }

    /**
     * Formatted anew on each call from the stored milliseconds.
     */
    public String getTime() {
        return DateFormats.shortDateTime.format(new Date(date));
    }

    public Uri getPhotoUri() {
        return contact == null ? null : contact.getPhotoUri();
    }

    public void open(Activity activity) {
        new SmsViewIntent(activity).withSmsId(id).start();
    }
}
