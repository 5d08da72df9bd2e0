/*
 * Covers the SMS screens: the message list, viewing a message with delete and reply, the editor
 * with recipient pick and send, and the notice for incoming messages. Before each test a contact
 * is added, so 13800000001 shows as a name while 10086 stays a bare number. Messages are put into
 * the provider with Phone, and Radio delivers send results and incoming messages to the app. Sent
 * texts are read from the SmsManager shadow. Screens are chained with startNext, and lists are
 * awaited with loadedList because they load off the main thread.
 */
package com.evrotia.oldManLauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.telephony.SmsManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evrotia.oldManLauncher.views.NewSmsActivity_;
import com.evrotia.oldManLauncher.views.SelectPhoneActivity_;
import com.evrotia.oldManLauncher.views.SmsEditActivity_;
import com.evrotia.oldManLauncher.views.SmsListActivity_;
import com.evrotia.oldManLauncher.views.SmsViewActivity_;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager.TextSmsParams;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import standin.Phone;
import standin.Radio;

public class SmsTest extends LauncherTestCase {
    /**
     * A fixed time; NOON is three hours later, so the two messages have a clear order.
     */
    private static final long MORNING = 1700000000000L;
    private static final long NOON = MORNING + 3 * 3600000L;

    @Before
    public void addZhangSan() {
        Phone.addContact(app, "张三", "13800000001");
    }

    private ActivityController<SmsListActivity_> openList() {
        return Robolectric.buildActivity(SmsListActivity_.class, new Intent(app, SmsListActivity_.class)).setup();
    }

    /**
     * Formats a time as the list rows do: month-day, AM/PM marker, 12-hour time.
     */
    private static String time(long date) {
        return new SimpleDateFormat("M-d a h:mm").format(new Date(date));
    }

    @Test
    public void listShowsNewestFirstWithSenderTimeAndText() {
        Phone.addSms(app, "13800000001", "早上好", MORNING);
        Phone.addSms(app, "10086", "话费余额不足", NOON);
        ListView rows = loadedList(openList().get());
        // Rows are newest first, so the NOON message from the bare number leads.
        assertEquals(List.of("10086", time(NOON), "话费余额不足"), texts(rows.getChildAt(0)));
        // The MORNING message comes second, with its sender shown as the contact's name.
        assertEquals(List.of("张三", time(MORNING), "早上好"), texts(rows.getChildAt(1)));
    }

    @Test
    public void tappedMessageShowsAndIsDeletedOnlyOnConfirm() {
        Phone.addSms(app, "13800000001", "早上好", MORNING);
        Phone.addSms(app, "10086", "话费余额不足", NOON);
        ActivityController<SmsListActivity_> list = openList();
        // Row 1 is the older message, from the contact.
        tapRow(loadedList(list.get()), 1);
        // The list is stopped, as it would be when covered, so that restarting it later reloads
        // its data.
        list.pause().stop();
        SmsViewActivity_ view = startNext(SmsViewActivity_.class);
        // SmsViewActivity_ binds the number to the name view and the name to the view below it.
        assertEquals(List.of("13800000001", "张三", "早上好"),
                List.of(text(view, R.id.name), text(view, R.id.time), text(view, R.id.text)));

        click(view.findViewById(R.id.deleteButton));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定删除该短信?", shadowOf(dialog).getMessage().toString());
        // Cancel only dismisses the dialog; the message view stays open.
        click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(dialog.isShowing() || view.isFinishing());

        click(view.findViewById(R.id.deleteButton));
        // Confirming deletes the message and closes the view.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(view.isFinishing());
        list.restart().resume();
        // The restarted list reloads and shows only the message that remains.
        assertEquals(List.of("10086", time(NOON), "话费余额不足"), texts(loadedList(list.get())));
    }

    @Test
    public void replyOpensEditorForSenderOrUnaddressedOnceMessageIsGone() {
        // Keeps the message's URI so it can be deleted behind the list later.
        Uri message = Phone.addSms(app, "13800000001", "早上好", MORNING);
        ListView rows = loadedList(openList().get());
        tapRow(rows, 0);
        SmsViewActivity_ view = startNext(SmsViewActivity_.class);
        click(view.findViewById(R.id.smsButton));
        // Reply closes the view and opens the editor addressed to the sender's name.
        assertTrue(view.isFinishing());
        SmsEditActivity_ edit = startNext(SmsEditActivity_.class);
        assertEquals("张三", text(edit, R.id.smsTarget));

        // Deleted elsewhere while the list still shows it.
        tapRow(rows, 0);
        // The row is tapped first and the message deleted only then, so the view opens for a
        // message no longer in the provider.
        app.getContentResolver().delete(message, null, null);
        view = startNext(SmsViewActivity_.class);
        click(view.findViewById(R.id.smsButton));
        assertTrue(view.isFinishing());
        // With the message gone, reply opens the editor with no recipient.
        assertEquals("", text(startNext(SmsEditActivity_.class), R.id.smsTarget));
    }

    @Test
    public void menuWritesToPickedContactAndSendsInParts() {
        // Puts the emulated device into touch mode before the list is built.
        new Instrumentation().setInTouchMode(true); // a finger on the touch screen
        SmsListActivity_ list = openList().get();
        list.openOptionsMenu();
        ViewGroup menu = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.root);
        // The list's menu has only two items: write and close.
        assertEquals(List.of("写短信", "关闭"), texts(menu));
        click(menu.getChildAt(0));
        SmsEditActivity_ edit = startNext(SmsEditActivity_.class);
        assertEquals("", text(edit, R.id.smsTarget));
        assertEquals("", text(edit, R.id.smsContent));

        click(edit.findViewById(R.id.selectPhone));
        SelectPhoneActivity_ picker = startNext(SelectPhoneActivity_.class);
        click(loadedList(picker).getChildAt(0));
        assertTrue(picker.isFinishing());
        // The picker's result is handed to the editor by hand, as SettingsTest does.
        shadowOf(edit).receiveResult(new Intent(edit, SelectPhoneActivity_.class), shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
        assertEquals("张三", text(edit, R.id.smsTarget));

        String body = "Hello from the launcher. ".repeat(8);
        ((TextView) edit.findViewById(R.id.smsContent)).setText(body);
        click(edit.findViewById(R.id.sendButton));
        TextSmsParams sent = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("13800000001", sent.getDestinationAddress());
        // The 200-character body is sent in parts of 153 characters, and the last recorded part is
        // the remaining 47 characters from index 153.
        assertEquals(body.substring(153), sent.getText());
        // During a send both inputs are disabled and the progress bar is shown.
        assertFalse(edit.findViewById(R.id.smsTarget).isEnabled() || edit.findViewById(R.id.smsContent).isEnabled());
        assertEquals(View.VISIBLE, edit.findViewById(R.id.progressBar).getVisibility());
        click(edit.findViewById(R.id.sendButton));
        // A second tap while sending sends nothing: the last recorded send is still the same
        // object.
        assertSame(sent, shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams());

        // A failed send keeps the picked contact, so the retry goes to the same number.
        Radio.sentResult(edit, SmsManager.RESULT_ERROR_GENERIC_FAILURE);
        // A generic failure result shows the failure toast.
        assertEquals("发送失败", ShadowToast.getTextOfLatestToast());
        click(edit.findViewById(R.id.sendButton));
        TextSmsParams retry = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        // The retry is a new send, still to the picked contact's number.
        assertNotSame(sent, retry);
        assertEquals("13800000001", retry.getDestinationAddress());

        Radio.sentResult(edit, Activity.RESULT_OK);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        // A successful result shows the success toast and closes the editor.
        assertTrue(edit.isFinishing());
    }

    @Test
    public void emptyRecipientIsRefusedAndFailedSendReenablesInput() {
        // An empty phone extra leaves the recipient blank.
        SmsEditActivity_ edit = start(SmsEditActivity_.class,
                new Intent(app, SmsEditActivity_.class).putExtra("phone", ""));
        ((TextView) edit.findViewById(R.id.smsContent)).setText("在吗");
        click(edit.findViewById(R.id.sendButton));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // A blank recipient is refused with a toast, and nothing reaches SmsManager.
        assertNull(shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams());

        ((TextView) edit.findViewById(R.id.smsTarget)).setText("10086");
        click(edit.findViewById(R.id.sendButton));
        // A typed number is used as-is for the destination.
        assertEquals("10086", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
        Radio.sentResult(edit, SmsManager.RESULT_ERROR_GENERIC_FAILURE);
        assertEquals("发送失败", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        assertTrue(edit.findViewById(R.id.smsTarget).isEnabled() && edit.findViewById(R.id.smsContent).isEnabled());
        // After a failure the editor stays open, re-enables both inputs and hides the progress
        // bar.
        assertEquals(View.GONE, edit.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void incomingSmsIsStoredAndNoticedWithReply() throws Exception {
        // The time is taken before and after receipt, so the test still passes if the minute
        // changes in between.
        String before = new SimpleDateFormat("a h:mm").format(new Date());
        Radio.receiveSms(app, "13800000001", "晚上一起吃饭");
        // An incoming message opens the notice screen.
        NewSmsActivity_ notice = startNext(NewSmsActivity_.class);
        assertEquals("张三", text(notice, R.id.name));
        assertEquals("晚上一起吃饭", text(notice, R.id.text));
        assertTrue(List.of(before, new SimpleDateFormat("a h:mm").format(new Date())).contains(text(notice, R.id.time)));
        click(notice.findViewById(R.id.smsButton));
        assertTrue(notice.isFinishing());
        // Replying from the notice closes it and opens the editor addressed to the sender's name.
        assertEquals("张三", text(startNext(SmsEditActivity_.class), R.id.smsTarget));

        List<String> row = texts(loadedList(openList().get()).getChildAt(0));
        // The message is stored too: it leads the list, with name and text at indices 0 and 2 and
        // the time skipped.
        assertEquals(List.of("张三", "晚上一起吃饭"), List.of(row.get(0), row.get(2)));
    }

    @Test
    public void multiPartSmsFromUnknownSenderIsJoinedAndClosable() throws Exception {
        // Two parts from a number that is not a contact are joined in order, and the number is
        // shown as the sender.
        Radio.receiveSms(app, "10086", "您的话费", "余额不足");
        NewSmsActivity_ notice = startNext(NewSmsActivity_.class);
        assertEquals("10086", text(notice, R.id.name));
        assertEquals("您的话费余额不足", text(notice, R.id.text));
        // The close button dismisses the notice without opening anything else.
        click(notice.findViewById(R.id.closeButton));
        assertTrue(notice.isFinishing());
        // Index 2 of the list's texts is the first row's message text.
        assertEquals("您的话费余额不足", texts(loadedList(openList().get())).get(2));
    }
}
