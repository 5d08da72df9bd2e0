package com.evrotia.oldManLauncher.util;

import android.net.Uri;
import android.provider.ContactsContract;

/**
 * 联系人: one contact with one of its numbers.
 */
public final class ContactInfo {
    private final String id;
    private final String name;
    private final String number;

    ContactInfo(String id, String name, String number) {
        this.id = id;
        this.name = name;
        this.number = number;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    /**
     * The contact's URI, from which ContactsContract opens its photo.
     */
    public Uri getPhotoUri() {
        return Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, id);
    }
}
