/*
 * Exercises the settings screen and the shortcut editor it leads to. Activities here are each
 * built on their own, so results are passed back by hand: the caller's started-for-result intent
 * is read from its shadow, the callee is started with that intent, and returnResult feeds the
 * callee's code and data back through receiveResult. Editing tests pause and resume one
 * EditMainActivity_ controller around the picker, as Android would, and check stored choices by
 * starting a new MainActivity_.
 */
package com.evrotia.oldManLauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evrotia.oldManLauncher.views.EditMainActivity_;
import com.evrotia.oldManLauncher.views.MainActivity_;
import com.evrotia.oldManLauncher.views.SelectAppActivity_;
import com.evrotia.oldManLauncher.views.SelectPhoneActivity_;
import com.evrotia.oldManLauncher.views.SettingActivity_;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.Phone;

public class SettingsTest extends LauncherTestCase {
    /**
     * Uses an explicit intent so the screen starts as it would from the home menu.
     */
    private SettingActivity_ openSettings() {
        return start(SettingActivity_.class, new Intent(app, SettingActivity_.class));
    }

    /** Passes the finished activity's result back to the activity that started it for one. */
    private static void returnResult(Activity caller, IntentForResult started, Activity finished) {
        // Checks that the callee finished, so a picker that never calls finish fails here instead
        // of delivering a result.
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(started.intent, shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
    }

    /**
     * Gives the resource id the drawable was inflated from, so images can be compared with
     * R.drawable constants.
     */
    private static int resId(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    /**
     * Reads which image the editor's state icon shows, telling finished and unfinished edits
     * apart.
     */
    private static int stateImage(ActivityController<EditMainActivity_> edit) {
        return resId(((ImageView) edit.get().findViewById(R.id.state)).getDrawable());
    }

    @Test
    public void settingsShowsHeaderAndButtons() {
        SettingActivity_ settings = openSettings();
        assertEquals("设置", text(settings, R.id.headerName));
        assertEquals(List.of("SOS联系人", "桌面快捷键", "系统设置"),
                List.of(text(settings, R.id.sos), text(settings, R.id.desktop), text(settings, R.id.system)));
    }

    @Test
    public void sosPicksContactWhoseNumberSosThenCalls() {
        // A single contact makes it the first row in the phone picker.
        Phone.addContact(app, "张三", "13900001111");
        SettingActivity_ settings = openSettings();
        click(settings.findViewById(R.id.sos));
        IntentForResult pick = shadowOf(settings).getNextStartedActivityForResult();
        // The SOS pick is started for a result with request code 2.
        assertEquals(2, pick.requestCode);
        assertEquals(SelectPhoneActivity_.class.getName(), pick.intent.getComponent().getClassName());
        SelectPhoneActivity_ picker = start(SelectPhoneActivity_.class, pick.intent);
        // Tapping a picker row sets the result and finishes the picker.
        click(loadedList(picker).getChildAt(0));
        returnResult(settings, pick, picker);
        // The toast echoes the number that was stored.
        assertEquals("已选择13900001111作为SOS联系电话", ShadowToast.getTextOfLatestToast());

        MainActivity_ home = start(MainActivity_.class, new Intent(app, MainActivity_.class));
        // After an SOS number is stored, the third home slot still carries its SOS label but now
        // calls that number.
        assertEquals("SOS联系人", label(home, R.id.third));
        click(home.findViewById(R.id.third));
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.parse("tel:13900001111"), call.getData());
    }

    @Test
    public void systemOpensAndroidSettings() {
        SettingActivity_ settings = openSettings();
        click(settings.findViewById(R.id.system));
        // The system button fires the platform settings action, not a component in the app.
        assertEquals(android.provider.Settings.ACTION_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void desktopOpensShortcutEditingAndClosesSettings() {
        SettingActivity_ settings = openSettings();
        click(settings.findViewById(R.id.desktop));
        // startNext fails unless the next started activity is the shortcut editor.
        startNext(EditMainActivity_.class);
        // Settings finishes itself as the editor opens.
        assertTrue(settings.isFinishing());
    }

    /** Shortcut editing as Android shows it: laid out and given the window focus. */
    private ActivityController<EditMainActivity_> openEditing() {
        // Focus comes after setup, so views are positioned when darkened reads their bounds.
        return Robolectric.buildActivity(EditMainActivity_.class, new Intent(app, EditMainActivity_.class)).setup()
                .windowFocusChanged(true);
    }

    /**
     * Takes the first visible text under the slot, since texts skips views that are not VISIBLE.
     */
    private static String label(Activity activity, int slot) {
        return texts(activity.findViewById(slot)).get(0);
    }

    /** Whether an overlay panel covers the item inside the border the overlay leaves. */
    private static boolean darkened(Activity activity, int slot) {
        // The item is shrunk by 2 px on three sides and 6 px at the bottom, so a panel that only
        // meets the border does not count; for example, bounds 0,0,100,120 become 2,2,98,114.
        View item = activity.findViewById(slot);
        Rect inner = new Rect(item.getLeft() + 2, item.getTop() + 2, item.getRight() - 2, item.getBottom() - 6);
        ViewGroup mask = (ViewGroup) activity.findViewById(R.id.maskLayer);
        for (int i = 0; i < mask.getChildCount(); i++) {
            View panel = mask.getChildAt(i);
            // Rect.intersects needs a real overlap; rectangles that only share an edge do not
            // count.
            if (Rect.intersects(inner, new Rect(panel.getLeft(), panel.getTop(), panel.getRight(), panel.getBottom()))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void editingShowsSlotsInsideDarkOverlay() {
        EditMainActivity_ edit = openEditing().get();
        assertEquals("选择快捷键", text(edit, R.id.headerName));
        assertEquals(List.of("打电话", "拨号", "短信", "SOS联系人"), List.of(label(edit, R.id.phone),
                label(edit, R.id.first), label(edit, R.id.second), label(edit, R.id.third)));
        ViewGroup mask = (ViewGroup) edit.findViewById(R.id.maskLayer);
        assertEquals(View.VISIBLE, mask.getVisibility());
        // Only the phone slot lies under a mask panel; the other three slots stay uncovered.
        assertEquals(List.of(true, false, false, false), List.of(darkened(edit, R.id.phone),
                darkened(edit, R.id.first), darkened(edit, R.id.second), darkened(edit, R.id.third)));
    }

    /** Taps the slot, and returns the picker it opened, with shortcut editing paused behind it. */
    private SelectAppActivity_ pickFor(ActivityController<EditMainActivity_> edit, int slot) {
        // The slot tap starts the picker for a result; the editor is paused first, as Android
        // pauses a caller before the next screen appears.
        click(edit.get().findViewById(slot));
        edit.pause();
        return startNext(SelectAppActivity_.class);
    }

    private void returnToEditing(ActivityController<EditMainActivity_> edit, SelectAppActivity_ picker) {
        // The result is delivered before resume, the order in which Android calls onActivityResult
        // and onResume.
        returnResult(edit.get(), shadowOf(edit.get()).getNextStartedActivityForResult(), picker);
        edit.resume();
    }

    @Test
    public void tappingSlotOpensPickerWithCurrentItemMarked() {
        // The picker opened from the first slot must mark its current item.
        ListView list = loadedList(pickFor(openEditing(), R.id.first));
        for (int i = 0; i < 4; i++) {
            TextView row = (TextView) list.getChildAt(i).findViewById(R.id.text);
            // Index 2 of getCompoundDrawables is the right-hand drawable; only row 2, the first
            // slot's current item, shows the selected image.
            assertEquals(row.getText() + " marked", i == 2 ? R.drawable.selected : R.drawable.unselected,
                    resId(row.getCompoundDrawables()[2]));
        }
    }

    @Test
    public void choosingItemStoresItForSlotAndHomeScreen() {
        ActivityController<EditMainActivity_> edit = openEditing();
        SelectAppActivity_ picker = pickFor(edit, R.id.second);
        // Row 1 is chosen; the picker must answer RESULT_OK.
        tapRow(loadedList(picker), 1);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        returnToEditing(edit, picker);
        // A stored choice turns the state icon to its finished image.
        assertEquals(R.drawable.changedock_finished, stateImage(edit));
        assertEquals("联系人", label(edit.get(), R.id.second));
        // A new home screen reads the same stored choice for its second slot.
        assertEquals("联系人", label(start(MainActivity_.class, new Intent(app, MainActivity_.class)), R.id.second));
    }

    @Test
    public void pickerBackReturnsWithoutChange() {
        ActivityController<EditMainActivity_> edit = openEditing();
        SelectAppActivity_ picker = pickFor(edit, R.id.second);
        loadedList(picker);
        // The back button closes the picker without choosing.
        click(picker.findViewById(R.id.backButton));
        returnToEditing(edit, picker);
        // With no choice returned, the state image stays unfinished and the slot keeps its default
        // label.
        assertEquals(R.drawable.changedock_unfinished, stateImage(edit));
        assertEquals("短信", label(edit.get(), R.id.second));
    }
}
