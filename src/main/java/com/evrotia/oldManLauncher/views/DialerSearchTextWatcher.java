/*
 * Keeps the contact list in step with the search field: each text change marks the search active
 * on the activity and reloads contactSearch with the current text. The before and after callbacks
 * do nothing.
 */
package com.evrotia.oldManLauncher.views;

import android.text.Editable;
import android.text.TextWatcher;

final class DialerSearchTextWatcher implements TextWatcher {
	final ContactDialerActivity contactActivity;

	DialerSearchTextWatcher(ContactDialerActivity activity) {
		this.contactActivity = activity;
	}

	public final void beforeTextChanged(CharSequence s, int start, int before,
			int count) {

	}

	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		contactActivity.searchActive = true;
		contactActivity.contactSearch.load(s.toString());
	}

	public final void afterTextChanged(Editable s) {

	}
}
