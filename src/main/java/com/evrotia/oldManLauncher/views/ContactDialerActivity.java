/*
 * Drives a phone screen with three panels (recent calls, contact details and a dial pad) and swaps
 * the two tab icons to match. The pending request fields choose the first panel, in initialize and
 * again on each new intent, through handleRequestAction. Choosing a contact, from the list adapter
 * or from a request, fills selectedNumber and selectedContactId. The call, SMS, edit and delete
 * actions then read those fields. Dial pad digits live in inputText, where key handlers append,
 * trim or clear them and callInput dials them, while the search field feeds contactSearch through
 * a text watcher.
 */
package com.evrotia.oldManLauncher.views;

import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrotia.oldManLauncher.R;
import com.evrotia.oldManLauncher.adapter.ContactAdapter;
import com.evrotia.oldManLauncher.util.ContactInfo;
import com.evrotia.oldManLauncher.util.ContactLookup;
import com.evrotia.oldManLauncher.util.FeedbackPlayer;
import com.evrotia.oldManLauncher.widgets.ListController;

import java.util.ArrayList;

public class ContactDialerActivity extends BaseActivity {
	/**
	 * handleRequestAction matches pendingAction against the three REQUEST_ACTION_SHOW_ values, and
	 * the call and SMS methods also test it for the unknown-contact value.
	 */
	final static String REQUEST_ACTION = "REQUEST_ACTION";
	final static String REQUEST_ACTION_SHOW_DIALER = "REQUEST_ACTION_SHOW_DIALER";
	final static String REQUEST_ACTION_SHOW_EXISTS_CONTACT = "REQUEST_ACTION_SHOW_EXISTS_CONTACT";
	final static String REQUEST_ACTION_SHOW_UHKNOWN_CONTACT = "REQUEST_ACTION_SHOW_UHKNOWN_CONTACT";

	/**
	 * Request state read by handleRequestAction; it is cleared only when the action matches none
	 * of the three known values.
	 */
	String pendingAction = null;
	String pendingContactId = null;
	String pendingNumber = null;

	TextView inputText;
	ImageView dialTabIcon;
	ImageView contactTabIcon;

	TextView contactNameText;
	EditText searchEditText;

	ImageView contactPhotoView;

	View recentCallsPanel;
	View dialPadPanel;
	View contactsPanel;

	ListController contactSearch;
	/**
	 * Number used by callContact and sendSms; showDefaultPanel and showDialPad reset it to null,
	 * and with null only an unknown-contact request falls back to pendingNumber.
	 */
	private String selectedNumber = null;
	/**
	 * Id of the contact shown in the details panel, read by editContact and deleteContact; null
	 * when the panel shows an unknown number.
	 */
	private String selectedContactId = null;

	/**
	 * Set true by DialerSearchTextWatcher on the first text change; showDefaultPanel reads it to
	 * decide whether the search field and list need resetting.
	 */
	boolean searchActive = false;

	/**
	 * Shows the contact details panel, selects the contact tab and hides the other two panels;
	 * callers fill contactNameText before calling it.
	 */
	private void showContactsPanel() {
		hideKeyboard();
		contactTabIcon.setImageResource(R.drawable.tab_contact_selected);
		contactTabIcon.setBackgroundResource(R.drawable.tab_selected);
		dialTabIcon.setImageResource(R.drawable.tab_dial_unselected);
		dialTabIcon.setBackgroundResource(R.drawable.tab_unselected);
		recentCallsPanel.setVisibility(View.GONE);
		contactsPanel.setVisibility(View.VISIBLE);
		dialPadPanel.setVisibility(View.GONE);
	}

	final void showDefaultPanel() {
		hideKeyboard();
		selectedNumber = null;
		contactTabIcon.setImageResource(R.drawable.tab_contact_selected);
		contactTabIcon.setBackgroundResource(R.drawable.tab_selected);
		dialTabIcon.setImageResource(R.drawable.tab_dial_unselected);
		dialTabIcon.setBackgroundResource(R.drawable.tab_unselected);
		recentCallsPanel.setVisibility(View.VISIBLE);
		contactsPanel.setVisibility(View.GONE);
		dialPadPanel.setVisibility(View.GONE);
		// Resets the search when no search has run yet, or when text remains, by clearing the
		// field and reloading contactSearch with a null filter. After a search that left the field
		// empty, nothing is reloaded.
		if (!searchActive || searchEditText.getText().length() > 0) {
			searchEditText.setText("");
			contactSearch.load(null);
		}
	}

	/**
	 * Only the focused view's window token can dismiss the soft keyboard; with nothing focused
	 * there is nothing to hide.
	 */
	final void hideKeyboard() {
		View v = getCurrentFocus();
		if (v != null) {
			InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			inputManager.hideSoftInputFromWindow(v.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * Showing the dial pad also clears selectedNumber, so nothing stays selected for the details
	 * actions while typing.
	 */
	final void showDialPad() {
		hideKeyboard();
		selectedNumber = null;
		contactTabIcon.setImageResource(R.drawable.tab_contact_unselected);
		contactTabIcon.setBackgroundResource(R.drawable.tab_unselected);
		dialTabIcon.setImageResource(R.drawable.tab_dial_selected);
		dialTabIcon.setBackgroundResource(R.drawable.tab_selected);
		recentCallsPanel.setVisibility(View.GONE);
		contactsPanel.setVisibility(View.GONE);
		dialPadPanel.setVisibility(View.VISIBLE);
	}

	final void deleteLastDigit() {
		String input = getInputText();
		// Empty input is left alone and does not vibrate; for example "123" becomes "12" and
		// vibrates.
		if (!TextUtils.isEmpty(input)) {
			setInputText(input.substring(0, input.length() - 1));
			FeedbackPlayer.getInstance().vibrate();
		}
	}

	final void clearInput() {
		setInputText("");
		FeedbackPlayer.getInstance().vibrate();
	}

	final void callInput() {
		TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		// PHONE_TYPE_NONE means the device has no phone radio. In that case the toast says the
		// feature is not supported and nothing is dialled.
		boolean hasPhoneRadio = tm.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE;
		if (!hasPhoneRadio) {
			showToast(this, "不支持此功能");
			return;
		}
		String input = getInputText();
		// An empty dial pad places no call.
		if (!TextUtils.isEmpty(input)) {
			ContactLookup.callContact(this, input);
		}
	}

	/**
	 * Each key method appends its character through appendDigit, which also plays that key's
	 * feedback.
	 */
	final void pressDigit1() {
		appendDigit("1");
	}

	final void pressDigit2() {
		appendDigit("2");
	}

	final void pressDigit3() {
		appendDigit("3");
	}

	final void pressDigit4() {
		appendDigit("4");
	}

	final void pressDigit5() {
		appendDigit("5");
	}

	final void pressDigit6() {
		appendDigit("6");
	}

	final void pressDigit7() {
		appendDigit("7");
	}

	final void pressDigit8() {
		appendDigit("8");
	}

	final void pressDigit9() {
		appendDigit("9");
	}

	final void pressStar() {
		appendDigit("*");
	}

	final void pressDigit0() {
		appendDigit("0");
	}

	final void pressHash() {
		appendDigit("#");
	}

	/**
	 * With no selected number and an unknown-contact request, pendingNumber is passed as the
	 * recipient.
	 */
	final void sendSms() {
		if (selectedNumber == null
				&& REQUEST_ACTION_SHOW_UHKNOWN_CONTACT.equals(pendingAction)) {
			ContactLookup.sendSms(this, pendingNumber);
		} else if (!TextUtils.isEmpty(selectedNumber)) {
			ContactLookup.sendSms(this, selectedNumber);
		}
	}

	/**
	 * Picks the number the same way as sendSms: pendingNumber for an unknown-contact request with
	 * nothing selected, otherwise a non-empty selectedNumber, otherwise no call.
	 */
	final void callContact() {
		if (selectedNumber == null
				&& REQUEST_ACTION_SHOW_UHKNOWN_CONTACT.equals(pendingAction)) {
			// 未知联系人，直接呼叫
			ContactLookup.callContact(this, pendingNumber);
		} else if (!TextUtils.isEmpty(selectedNumber)) {
			ContactLookup.callContact(this, selectedNumber);
		}
	}

	/**
	 * Opens the system's contact editor for the shown contact.
	 */
	final void editContact() {
		// With no contact id, as for an unknown number, nothing opens.
		if (selectedContactId != null) {
			// Appending the id to the Contacts content URI addresses that single contact.
			startActivity(new Intent(Intent.ACTION_EDIT, Uri.withAppendedPath(
					ContactsContract.Contacts.CONTENT_URI, selectedContactId)));
		}
	}

	/**
	 * Removes the shown contact, then returns to the reloaded list.
	 */
	final void deleteContact() {
		if (selectedContactId != null) {
			getContentResolver().delete(Uri.withAppendedPath(
					ContactsContract.Contacts.CONTENT_URI, selectedContactId), null, null);
			// Returns to the default panel first, then refreshes the list so the deleted contact
			// drops out of it.
			showDefaultPanel();
			contactSearch.refresh();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this intent rather than the one that first
		// started the activity.
		setIntent(intent);
		handleRequestAction();
	}

	final void initialize() {
		// The watcher calls contactSearch.load on every change, so no text change should arrive
		// before contactSearch is assigned two lines below.
		searchEditText.addTextChangedListener(new DialerSearchTextWatcher(this));
		ContactAdapter adapter = new ContactAdapter(this);
		contactSearch = new ListController(this, adapter);
		adapter.setListener(new ContactSelectListener(this));
		// Runs last because its default branch calls showDefaultPanel, which uses contactSearch.
		handleRequestAction();
	}

	/**
	 * Chooses a panel from pendingAction. For an existing contact the name is looked up from
	 * pendingContactId. Any other value, null included, clears all pending fields and shows the
	 * default panel.
	 */
	private void handleRequestAction() {
		if (REQUEST_ACTION_SHOW_EXISTS_CONTACT.equals(pendingAction)) {
			// 显示已存在的联系人
			String name = ContactLookup
					.lookupName(this,
							pendingContactId);
			ArrayList<String> phones = ContactLookup.getPhones(this, pendingContactId);
			// The contact's first phone, or null when it has none, becomes selectedNumber.
			// showUnknownContact resets selectedContactId, so the id is set after that call.
			showUnknownContact(phones.isEmpty() ? null : phones.get(0), name);
			selectedContactId = pendingContactId;
		} else if (REQUEST_ACTION_SHOW_UHKNOWN_CONTACT.equals(pendingAction)) {
			// 显示不存在的联系人
			selectedNumber = null;
			selectedContactId = null;
			// The raw number stands in for the name, and selectedNumber stays null, so call and
			// SMS use pendingNumber.
			contactNameText.setText(pendingNumber);
			showContactsPanel();
		} else if (REQUEST_ACTION_SHOW_DIALER.equals(pendingAction)) {
			// 显示拨号盘
			showDialPad();
		} else {
			pendingAction = null;
			pendingContactId = null;
			pendingNumber = null;
			showDefaultPanel();
		}
	}

	/**
	 * Fills the details panel from a number and name with no contact id, so edit and delete do
	 * nothing; the photo view is left as it was.
	 */
	public final void showUnknownContact(String number, String name) {
		this.selectedNumber = number;
		selectedContactId = null;
		contactNameText.setText(name);
		showContactsPanel();
	}

	/**
	 * Unlike showUnknownContact, this keeps the contact id so edit and delete work, and it loads
	 * the contact's photo.
	 */
	public final void showContact(ContactInfo info) {
		selectedNumber = info.getNumber();
		selectedContactId = info.getId();
		contactNameText.setText(info.getName());
		ContactAdapter.loadContactPhoto(contactPhotoView, info.getPhotoUri(),
				getBaseContext());
		showContactsPanel();
	}

	private void setInputText(String text) {
		inputText.setText(text);
	}

	private String getInputText() {
		return inputText.getText().toString();
	}

	/**
	 * Plays the key's feedback, then appends; for example "12" plus "3" reads "123".
	 */
	private void appendDigit(String digit) {
		FeedbackPlayer.getInstance().playKey(digit);
		setInputText(getInputText() + digit);
	}

	@Override
	public final String[] menuItems() {
		// The labels mean call history, add contact and close. onSelect matches these exact
		// strings, so a change here must be made there too.
		return new String[] { "通话记录", "添加联系人", "关闭" };
	}

	@Override
	public final void onSelect(String label) {
		if ("通话记录".equals(label)) {
			new CallHistoryIntent(this).start();
		} else if ("添加联系人".equals(label)) {
			// ACTION_INSERT on the Contacts URI opens the system's new-contact screen.
			Intent intentAdd = new Intent(Intent.ACTION_INSERT,
					ContactsContract.Contacts.CONTENT_URI);
			startActivity(intentAdd);

		}
	}

	@Override
	public void onBackPressed() {
		// Back from the details panel returns to the default panel instead of leaving the
		// activity.
		if (contactsPanel.getVisibility() == View.VISIBLE) {
			showDefaultPanel();
		} else {
			super.onBackPressed();
		}

	}
}
