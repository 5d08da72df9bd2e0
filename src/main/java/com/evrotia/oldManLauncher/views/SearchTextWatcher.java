/*
 * Live search for the contact picker: every change to the search text reloads the picker's list,
 * using the whole current text as the filter; the before and after callbacks do nothing.
 */
package com.evrotia.oldManLauncher.views;

import android.text.Editable;
import android.text.TextWatcher;

final class SearchTextWatcher implements TextWatcher {
    final ContactPickerActivity owner;

    SearchTextWatcher(ContactPickerActivity activity) {
        this.owner = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
            int count) {
        owner.listWidget.load(s.toString());
    }
}
