/*
 * Robolectric tests of the contact screen's panels (list, detail, dial pad and menu) and of the
 * phone picker. Each test starts with three contacts, 李四 holding two numbers, and opens the screen
 * through ContactActivityIntentBuilder with a request action and an optional contact id. Helpers
 * read panel visibility, list texts and dialog items, so the tests can check what each tap shows
 * or starts.
 */
package com.evrotia.oldManLauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.ToneGenerator;
import android.net.Uri;
import android.provider.ContactsContract.Contacts;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.evrotia.oldManLauncher.views.CallHistoryActivity_;
import com.evrotia.oldManLauncher.views.ContactActivityIntentBuilder;
import com.evrotia.oldManLauncher.views.ContactActivity_;
import com.evrotia.oldManLauncher.views.SelectPhoneActivity_;
import com.evrotia.oldManLauncher.widgets.SelectPhoneDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToneGenerator;

import java.util.List;

import standin.Phone;

public class ContactsTest extends LauncherTestCase {
    /**
     * The list order the tests expect when nothing is filtered.
     */
    private static final List<String> ALL = List.of("张三", "李四", "王五");
    private String zhangId;
    private String liId;

    @Before
    public void addContacts() {
        zhangId = Phone.addContact(app, "张三", "13800000001");
        liId = Phone.addContact(app, "李四", "13900000002", "13900000003");
        Phone.addContact(app, "王五", "13700000004");
    }

    private ContactActivity_ open(String action, String contactId) {
        // Starts the screen through its intent builder and returns the activity that this launch
        // created.
        new ContactActivityIntentBuilder(app).withAction(action).withContactId(contactId).withNewTask().start();
        return startNext(ContactActivity_.class);
    }

    private ContactActivity_ contactsTab() {
        return open("REQUEST_ACTION_SHOW_CONTACT", null);
    }

    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    private static boolean shown(Activity activity, int panel) {
        return activity.findViewById(panel).getVisibility() == View.VISIBLE;
    }

    /**
     * Typing replaces the whole search text; the list is read after it reloads.
     */
    private static List<String> search(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.searchText)).setText(text);
        return texts(loadedList(activity));
    }

    private static void tapContact(Activity activity, int row) {
        click(loadedList(activity).getChildAt(row));
    }

    /**
     * The i-th child of the dialog's root view, that is, its i-th entry.
     */
    private static View item(Dialog dialog, int i) {
        return ((ViewGroup) dialog.findViewById(R.id.root)).getChildAt(i);
    }

    @Test
    public void contactsTabListsContactsAndSearchNarrowsByNameOrNumber() {
        ContactActivity_ contacts = contactsTab();
        assertTrue(shown(contacts, R.id.contactList));
        assertEquals(ALL, texts(loadedList(contacts)));
        // 李 matches a name, 0004 matches the end of 王五's number 13700000004, and an empty text
        // brings back all three.
        assertEquals(List.of("李四"), search(contacts, "李"));
        assertEquals(List.of("王五"), search(contacts, "0004"));
        assertEquals(ALL, search(contacts, ""));
    }

    @Test
    public void tappedContactShowsDetailWhoseButtonsCallTextEditAndDeleteIt() {
        ContactActivity_ contacts = contactsTab();
        tapContact(contacts, 0);
        assertTrue(shown(contacts, R.id.contactDetail));
        assertEquals("张三", text(contacts, R.id.detailName));
        ImageView face = contacts.findViewById(R.id.faceImage);
        // A contact without a photo shows the default head image.
        assertEquals(R.drawable.head_normal, shadowOf(face.getDrawable()).getCreatedFromResId());
        click(contacts.findViewById(R.id.detailCallButton));
        assertDialled("13800000001");
        click(contacts.findViewById(R.id.detailSmsButton));
        assertSmsEditorFor("13800000001");
        // Edit hands the contact's URI, built from its id, to the system editor.
        click(contacts.findViewById(R.id.detailEditButton));
        Intent edit = next();
        assertEquals(Intent.ACTION_EDIT, edit.getAction());
        assertEquals(Uri.withAppendedPath(Contacts.CONTENT_URI, zhangId), edit.getData());

        // Back from the detail returns to the list without closing the screen, and switching to
        // the contacts tab also hides an open detail.
        contacts.onBackPressed();
        assertTrue(shown(contacts, R.id.contactList) && !contacts.isFinishing());
        tapContact(contacts, 1);
        click(contacts.findViewById(R.id.tabContact));
        assertTrue(shown(contacts, R.id.contactList) && !shown(contacts, R.id.contactDetail));

        // Deleting 张三 from his detail returns to the list, which then holds the other two.
        tapContact(contacts, 0);
        click(contacts.findViewById(R.id.detailDeleteButton));
        assertTrue(shown(contacts, R.id.contactList));
        assertEquals(List.of("李四", "王五"), texts(loadedList(contacts)));
    }

    @Test
    public void rowCallIconDialsContact() {
        ContactActivity_ contacts = contactsTab();
        // Row 2 is 王五, so its call icon dials his number.
        click(loadedList(contacts).getChildAt(2).findViewById(R.id.callIcon));
        assertDialled("13700000004");
    }

    @Test
    public void dialPadTypesWithKeyTonesDeletesAndDialsTypedNumber() {
        ContactActivity_ contacts = contactsTab();
        click(contacts.findViewById(R.id.tabDialer));
        assertTrue(shown(contacts, R.id.dialer));
        // Twelve keys, each typed with one key tone; the last one, #, plays TONE_DTMF_P.
        for (int key : new int[] { R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5,
                R.id.button6, R.id.button7, R.id.button8, R.id.button9, R.id.buttonStar, R.id.button0,
                R.id.buttonSharp }) {
            click(contacts.findViewById(key));
        }
        assertEquals("123456789*0#", text(contacts, R.id.dialNumbers));
        assertEquals(12, ShadowToneGenerator.getPlayedTones().size());
        assertEquals(ToneGenerator.TONE_DTMF_P, ShadowToneGenerator.getPlayedTones().get(11).type());

        View backspace = contacts.findViewById(R.id.backspaceButton);
        // Backspace drops the final #, so the call goes to 123456789*0; a long press then clears
        // the whole number, and calling an empty number starts nothing.
        click(backspace);
        click(contacts.findViewById(R.id.callButton));
        assertDialled("123456789*0");
        assertTrue(backspace.performLongClick());
        assertEquals("", text(contacts, R.id.dialNumbers));
        click(contacts.findViewById(R.id.callButton));
        assertNull(next());
    }

    @Test
    public void menuOpensCallHistoryAndNewContactScreen() {
        ContactActivity_ contacts = contactsTab();
        contacts.openOptionsMenu();
        Dialog menu = ShadowDialog.getLatestDialog();
        // The menu offers call history, new contact and close; item 0 opens the call history and
        // item 1 an insert intent on the contacts URI.
        assertEquals(List.of("通话记录", "添加联系人", "关闭"), texts(menu.findViewById(R.id.root)));
        click(item(menu, 0));
        assertEquals(CallHistoryActivity_.class.getName(), next().getComponent().getClassName());
        contacts.openOptionsMenu();
        click(item(ShadowDialog.getLatestDialog(), 1));
        Intent add = next();
        assertEquals(Intent.ACTION_INSERT, add.getAction());
        assertEquals(Contacts.CONTENT_URI, add.getData());
    }

    @Test
    public void requestActionsOpenDialPadOrContactWithItsFirstNumberSelected() {
        // The unknown-number request is driven from the call history (CallsTest).
        assertTrue(shown(open("REQUEST_ACTION_SHOW_DIALER", null), R.id.dialer));
        // 李四 has two numbers; the detail opened by id sends the SMS to the first, 13900000002.
        ContactActivity_ known = open("REQUEST_ACTION_SHOW_EXISTS_CONTACT", liId);
        assertEquals("李四", text(known, R.id.detailName));
        click(known.findViewById(R.id.detailSmsButton));
        assertSmsEditorFor("13900000002");
    }

    private SelectPhoneActivity_ picker() {
        return start(SelectPhoneActivity_.class, new Intent(app, SelectPhoneActivity_.class));
    }

    /**
     * A pick finishes the picker with RESULT_OK and the phone and name as extras.
     */
    private static void assertPicked(Activity picker, String name, String phone) {
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(phone, shadowOf(picker).getResultIntent().getStringExtra("phone"));
        assertEquals(name, shadowOf(picker).getResultIntent().getStringExtra("name"));
    }

    @Test
    public void pickerReturnsSearchedContactWithItsOnlyNumber() {
        SelectPhoneActivity_ picker = picker();
        assertEquals(ALL, texts(loadedList(picker)));
        // 王五 has one number, so tapping him returns it at once without a dialog.
        assertEquals(List.of("王五"), search(picker, "王"));
        tapContact(picker, 0);
        assertPicked(picker, "王五", "13700000004");
    }

    @Test
    public void pickerLetsUserChooseOneOfContactsNumbers() {
        SelectPhoneActivity_ picker = picker();
        // Row 1 is 李四, whose two numbers open a SelectPhoneDialog with his name and both numbers,
        // and the picker stays open until one is chosen.
        tapContact(picker, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SelectPhoneDialog && dialog.isShowing() && !picker.isFinishing());
        assertEquals(List.of("李四", "13900000002", "13900000003"), texts(dialog.findViewById(R.id.contactName)
                .getRootView()));
        // Tapping the dialog root's child 1 closes the dialog and returns the second number,
        // 13900000003.
        click(item(dialog, 1));
        assertTrue(!dialog.isShowing());
        assertPicked(picker, "李四", "13900000003");
    }
}
