/*
 * Robolectric tests of the call history list and of the missed-call notice. Phone.addCall writes
 * call log rows whose last argument marks a call as new, and a new missed call is expected to open
 * a MissingCallActivity_ notice. A later missed call from the same number updates the open notice
 * instead. Each test starts with 张三 saved as a contact under ZHANG.
 */
package com.evrotia.oldManLauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.CallLog.Calls;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evrotia.oldManLauncher.util.CallLogReader;
import com.evrotia.oldManLauncher.util.DateFormats;
import com.evrotia.oldManLauncher.views.CallHistoryActivity_;
import com.evrotia.oldManLauncher.views.ContactActivity_;
import com.evrotia.oldManLauncher.views.MissingCallActivity_;

import org.junit.Before;
import org.junit.Test;

import java.util.Date;
import java.util.List;

import standin.Phone;

public class CallsTest extends LauncherTestCase {
    private static final String ZHANG = "13800000001";
    /**
     * One hour before the test runs, so offsets of a few minutes stay in the past.
     */
    private static final long T = System.currentTimeMillis() - 3600000;

    @Before
    public void addContact() {
        Phone.addContact(app, "张三", ZHANG);
    }

    /**
     * Pops the next activity the app started, or null when none was started.
     */
    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    private ListView history() {
        return loadedList(start(CallHistoryActivity_.class, new Intent(app, CallHistoryActivity_.class)));
    }

    /** A missed call arrives; the notice it opens, once it shows its count. */
    private MissingCallActivity_ missedCall(String number, String name, long time) {
        Phone.addCall(app, number, name, Calls.MISSED_TYPE, time, true);
        MissingCallActivity_ notice = startNext(MissingCallActivity_.class);
        // The notice fills in its count after it starts, so the test waits until the count text is
        // not empty.
        waitFor(() -> text(notice, R.id.text).length() > 0);
        return notice;
    }

    private static String time(long time) {
        return DateFormats.shortDateTime.format(new Date(time));
    }

    @Test
    public void historyListsCallsNewestFirstWithMissedOnesInRed() {
        Phone.addCall(app, ZHANG, "张三", Calls.INCOMING_TYPE, T - 300000, false);
        Phone.addCall(app, "13900000002", null, Calls.OUTGOING_TYPE, T - 200000, false);
        Phone.addCall(app, "13900000002", "李四", Calls.OUTGOING_TYPE, T - 100000, false);
        Phone.addCall(app, "13600000009", null, Calls.MISSED_TYPE, T, false);
        ListView list = history();
        // Newest first; the earlier call to 13900000002, logged without a name, still shows 李四,
        // the name logged with the later call to that number.
        assertEquals(List.of("13600000009", time(T), "李四", time(T - 100000), "李四", time(T - 200000), "张三",
                time(T - 300000)), texts(list));
        // Row 0 is the missed call and row 3 an ordinary one: missed rows use the red colour and
        // icon, others green.
        assertLooks(list.getChildAt(0), R.color.call_history_missing_call_color, R.drawable.call_history_call_red);
        assertLooks(list.getChildAt(3), R.color.call_history_normal_color, R.drawable.call_history_call_green);
    }

    /**
     * Compares the name's text colour and the resource the call icon was created from.
     */
    private void assertLooks(View row, int color, int icon) {
        assertEquals(app.getColor(color), ((TextView) row.findViewById(R.id.name)).getCurrentTextColor());
        ImageView iconView = (ImageView) row.findViewById(R.id.callIcon);
        assertEquals(icon, shadowOf(iconView.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void tappingCallOpensContactOrUnknownNumberPanelThatCallsIt() {
        Phone.addCall(app, ZHANG, "张三", Calls.INCOMING_TYPE, T, false);
        Phone.addCall(app, "13600000009", null, Calls.INCOMING_TYPE, T + 1000, false);
        ListView list = history();
        // Row 1 is the older call from the saved contact, row 0 the newer one from an unknown
        // number, which is shown by its number.
        tapRow(list, 1);
        ContactActivity_ contact = startNext(ContactActivity_.class);
        assertEquals("张三", text(contact, R.id.detailName));
        click(contact.findViewById(R.id.detailCallButton));
        assertDialled(ZHANG);

        tapRow(list, 0);
        ContactActivity_ unknown = startNext(ContactActivity_.class);
        assertEquals("13600000009", text(unknown, R.id.detailName));
        click(unknown.findViewById(R.id.detailCallButton));
        assertDialled("13600000009");
        click(unknown.findViewById(R.id.detailSmsButton));
        assertSmsEditorFor("13600000009");
    }

    @Test
    public void missedCallOpensNoticeAndSecondOneFromSameNumberUpdatesIt() {
        MissingCallActivity_ notice = missedCall(ZHANG, "张三", T);
        assertEquals(ZHANG, text(notice, R.id.number));
        assertEquals("张三", text(notice, R.id.name));
        assertEquals(DateFormats.ampmTime.format(new Date(T)), text(notice, R.id.time));
        assertEquals("(1个未接)", text(notice, R.id.text));

        Phone.addCall(app, ZHANG, "张三", Calls.MISSED_TYPE, T + 120000, true);
        // No new activity starts for the second missed call; the same notice raises its count to 2
        // and shows the newer time.
        assertNull(next());
        waitFor(() -> text(notice, R.id.text).equals("(2个未接)"));
        assertEquals(DateFormats.ampmTime.format(new Date(T + 120000)), text(notice, R.id.time));
    }

    @Test
    public void noticeCallButtonDialsBackAndMarksCallsRead() {
        MissingCallActivity_ notice = missedCall(ZHANG, "张三", T);
        click(notice.findViewById(R.id.callButton));
        assertDialled(ZHANG);
        // Calling back clears the new mark, so no new missed call is left for CallLogReader to
        // return.
        assertNull(CallLogReader.getLatestCall(app));
        assertTrue(notice.isFinishing());
    }

    @Test
    public void noticeCloseButtonMarksCallsReadAndCloses() {
        MissingCallActivity_ notice = missedCall(ZHANG, "张三", T);
        click(notice.findViewById(R.id.closeButton));
        assertTrue(notice.isFinishing());
        assertNull(CallLogReader.getLatestCall(app));
        assertNull(next());
    }

    @Test
    public void onlyNewMissedCallsOpenNoticeWhichCountsThatNumbersUnreadMissedCalls() {
        // A new incoming call and a missed call not marked new both open nothing.
        Phone.addCall(app, ZHANG, "张三", Calls.INCOMING_TYPE, T, true);
        Phone.addCall(app, ZHANG, "张三", Calls.MISSED_TYPE, T + 1000, false);
        assertNull(next());
        MissingCallActivity_ other = missedCall("10086", null, T + 2000);
        MissingCallActivity_ notice = missedCall(ZHANG, "张三", T + 3000);
        // ZHANG's earlier missed call was not new, so each notice counts only its own call; the
        // unknown number shows an empty name.
        assertEquals("(1个未接)", text(notice, R.id.text));
        assertEquals("(1个未接)", text(other, R.id.text));
        assertEquals("", text(other, R.id.name));
    }
}
