/*
 * Hosts the contact and dialer screen on R.layout.contact, with no title bar. The intent extras
 * requestContactId, requestAction and requestNumbers are copied into pendingContactId,
 * pendingAction and pendingNumber before the base onCreate runs, and again whenever setIntent
 * replaces the intent. Each setContentView overload then looks up the panels, tab icons, search
 * box and detail views, attaches a click listener to each dial key and contact action, and calls
 * initialize last. Below level 5, a first back key press is turned into an onBackPressed call.
 */
package com.evrotia.oldManLauncher.views;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrotia.oldManLauncher.R;
import com.googlecode.androidannotations.api.SdkVersionHelper;

public final class ContactActivity_ extends ContactDialerActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The extras go into the pending fields before super.onCreate, so they are already set
        // when the base onCreate runs and when the later setContentView ends in initialize.
        readExtras();
        // requestWindowFeature must come before any content is set, because Android rejects it
        // once content exists, so it stays ahead of the setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Every setContentView overload is overridden, so this call also runs bindViews; a later
        // call with another layout binds the views again and calls initialize again.
        setContentView(R.layout.contact);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        bindViews();
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        bindViews();
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        bindViews();
    }

    /**
     * When the intent is replaced, the extras are read again. Keys that the new intent lacks leave
     * the earlier values in place, since readExtras only assigns keys that are present.
     */
    @Override
    public final void setIntent(Intent intent) {
        super.setIntent(intent);
        readExtras();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a first back press, not a key repeat, calls onBackPressed, and only while
        // SdkVersionHelper.getSdkInt() returns less than 5. The event still goes to super either way.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR
            && keyCode == KeyEvent.KEYCODE_BACK
            && event.getRepeatCount() == 0) {
            // Below level 5 the platform has no onBackPressed callback of its own, so this call is
            // what runs it on those versions; from level 5 on, the platform dispatches it itself.
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Fields come first, then listeners, then initialize, so initialize runs with every view field
     * already looked up. A view id missing from the layout leaves its field null and skips its
     * listener instead of failing here.
     */
    private void bindViews() {
        dialPadPanel = findViewById(R.id.dialer);

        searchEditText = (EditText) findViewById(R.id.searchText);

        contactTabIcon = (ImageView) findViewById(R.id.tabContact);

        inputText = (TextView) findViewById(R.id.dialNumbers);

        contactPhotoView = (ImageView) findViewById(R.id.faceImage);

        contactNameText = (TextView) findViewById(R.id.detailName);

        dialTabIcon = (ImageView) findViewById(R.id.tabDialer);

        contactsPanel = findViewById(R.id.contactDetail);

        recentCallsPanel = findViewById(R.id.contactList);

        // Each dial key from 0 to 9, plus star and pound, gets its own listener instance bound to
        // this activity; a key missing from the layout is left without one.
        View buttonSharp = findViewById(R.id.buttonSharp);
        if (buttonSharp != null) {
            buttonSharp.setOnClickListener(new PoundKeyListener(this));
        }

        View button3 = findViewById(R.id.button3);
        if (button3 != null) {
            button3.setOnClickListener(new KeyThreeListener(this));
        }

        View button8 = findViewById(R.id.button8);
        if (button8 != null) {
            button8.setOnClickListener(new KeyEightListener(this));
        }

        View buttonStar = findViewById(R.id.buttonStar);
        if (buttonStar != null) {
            buttonStar.setOnClickListener(new StarKeyListener(this));
        }

        View detailSmsButton = findViewById(R.id.detailSmsButton);
        if (detailSmsButton != null) {
            detailSmsButton.setOnClickListener(new ContactSmsClickListener(this));
        }

        View button6 = findViewById(R.id.button6);
        if (button6 != null) {
            button6.setOnClickListener(new KeySixListener(this));
        }

        // This is the same view already held in contactTabIcon; its clicks go to
        // ContactBackClickListener.
        View tabContact = findViewById(R.id.tabContact);
        if (tabContact != null) {
            tabContact.setOnClickListener(new ContactBackClickListener(this));
        }

        View detailEditButton = findViewById(R.id.detailEditButton);
        if (detailEditButton != null) {
            detailEditButton.setOnClickListener(new ContactEditClickListener(this));
        }

        View detailDeleteButton = findViewById(R.id.detailDeleteButton);
        if (detailDeleteButton != null) {
            detailDeleteButton.setOnClickListener(new ContactDeleteClickListener(this));
        }

        View button7 = findViewById(R.id.button7);
        if (button7 != null) {
            button7.setOnClickListener(new KeySevenListener(this));
        }

        View button4 = findViewById(R.id.button4);
        if (button4 != null) {
            button4.setOnClickListener(new KeyFourListener(this));
        }

        View detailCallButton = findViewById(R.id.detailCallButton);
        if (detailCallButton != null) {
            detailCallButton.setOnClickListener(new CallContactListener(this));
        }

        View button2 = findViewById(R.id.button2);
        if (button2 != null) {
            button2.setOnClickListener(new KeyTwoListener(this));
        }

        // The dialer tab view, also held in dialTabIcon, gets ShowDialPadListener.
        View tabDialer = findViewById(R.id.tabDialer);
        if (tabDialer != null) {
            tabDialer.setOnClickListener(new ShowDialPadListener(this));
        }

        View backspaceButton = findViewById(R.id.backspaceButton);
        if (backspaceButton != null) {
            backspaceButton.setOnClickListener(new BackspaceListener(this));
        }

        View callButton = findViewById(R.id.callButton);
        if (callButton != null) {
            callButton.setOnClickListener(new CallNumberListener(this));
        }

        View button0 = findViewById(R.id.button0);
        if (button0 != null) {
            button0.setOnClickListener(new KeyZeroListener(this));
        }

        View button1 = findViewById(R.id.button1);
        if (button1 != null) {
            button1.setOnClickListener(new KeyOneListener(this));
        }

        View button5 = findViewById(R.id.button5);
        if (button5 != null) {
            button5.setOnClickListener(new KeyFiveListener(this));
        }

        View button9 = findViewById(R.id.button9);
        if (button9 != null) {
            button9.setOnClickListener(new KeyNineListener(this));
        }

        // R.id.backspaceButton is looked up a second time. The same view keeps BackspaceListener
        // for taps and also gets ClearInputListener for long presses.
        View backspaceButton2 = findViewById(R.id.backspaceButton);
        if (backspaceButton2 != null) {
            backspaceButton2.setOnLongClickListener(new ClearInputListener(this));
        }

        // This runs only after every field and listener above is set.
        initialize();
    }

    /**
     * Copies up to three String extras. A missing Bundle or key leaves the field untouched, and a
     * key present with a null value sets the field to null. A non-String value throws
     * ClassCastException on the cast, which is logged and ignored, so one bad extra does not stop
     * the others from being read.
     */
    private void readExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("requestContactId")) {
                try {
                    pendingContactId = (String) extras.get("requestContactId");
                } catch (ClassCastException e) {
                    Log.e("ContactActivity_",
                        "Could not cast extra to expected type, the field is left to its default value",
                        e);
                }
            }
            if (extras.containsKey("requestAction")) {
                try {
                    pendingAction = (String) extras.get("requestAction");
                } catch (ClassCastException e) {
                    Log.e("ContactActivity_",
                        "Could not cast extra to expected type, the field is left to its default value",
                        e);
                }
            }
            if (extras.containsKey("requestNumbers")) {
                try {
                    pendingNumber = (String) extras.get("requestNumbers");
                } catch (ClassCastException e) {
                    Log.e("ContactActivity_",
                        "Could not cast extra to expected type, the field is left to its default value",
                        e);
                }
            }
        }
    }

}
