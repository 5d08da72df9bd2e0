package com.evrotia.oldManLauncher.views;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.evrotia.oldManLauncher.adapter.ContactAdapter;
import com.evrotia.oldManLauncher.widgets.ListController;

public class ContactPickerActivity extends BaseActivity {
  EditText searchEditText;
  ListController listWidget;

  /**
   * The caller reads the "phone" and "name" extras under RESULT_OK. The activity then closes.
   */
  static void returnContact(ContactPickerActivity activity, String name, String phone) {
    Intent intent = new Intent();
    intent.putExtra("phone", phone);
    intent.putExtra("name", name);
    activity.setResult(RESULT_OK, intent);
    activity.finish();
  }

  /**
   * With no focused view there is no window token, so nothing is hidden.
   */
  static void hideKeyboard(ContactPickerActivity activity) {
    View currentFocus = activity.getCurrentFocus();
    if (currentFocus != null) {
      ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
        .hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
  }

  /**
   * Typing in searchEditText drives SearchTextWatcher. A pick arrives through PhoneChoiceListener.
   * The call icon stays hidden in this list.
   */
  final void setupPicker() {
    searchEditText.addTextChangedListener(new SearchTextWatcher(this));

    ContactAdapter adapter = new ContactAdapter(this);
    adapter.hideCallIcon();

    listWidget = new ListController(this, adapter);
    adapter.setListener(new PhoneChoiceListener(this));
    listWidget.refresh();
  }
}
