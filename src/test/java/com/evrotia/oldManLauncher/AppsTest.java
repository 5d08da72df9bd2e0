/*
 * Robolectric tests of the apps screen: which rows it lists and in what order, what tapping a
 * shortcut or app starts, and the SOS and back buttons. Each test opens the screen afresh through
 * openApps and reads row texts through labels.
 */
package com.evrotia.oldManLauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.evrotia.oldManLauncher.util.Settings;
import com.evrotia.oldManLauncher.views.AppsActivity_;
import com.evrotia.oldManLauncher.views.ContactActivity_;
import com.evrotia.oldManLauncher.views.SmsListActivity_;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class AppsTest extends LauncherTestCase {
    private ListView openApps() {
        return loadedList(start(AppsActivity_.class, new Intent(app, AppsActivity_.class)));
    }

    /**
     * Collects the texts of the created row views only, which is why the first test needs a tall
     * screen.
     */
    private static List<String> labels(ListView list) {
        List<String> labels = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            labels.addAll(texts(list.getChildAt(i)));
        }
        return labels;
    }

    /**
     * The tall-screen qualifier lets the list create views for all seven rows; a ListView only
     * holds views for the rows it shows.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    public void listsShortcutsThenLaunchableAppsNewestFirst() {
        install("org.example.radio", "收音机", 95, true);
        install("org.example.clock", "时钟", 2, true);
        install("org.example.album", "相册", 33, true);
        ListView list = openApps();
        // The four built-in shortcuts come first, then the apps in an order other than the one
        // they were installed in, so the sorting is checked.
        assertEquals(List.of("SOS联系人", "联系人", "拨号", "短信", "时钟", "相册", "收音机"), labels(list));
        for (int i = 0; i < 7; i++) {
            assertNotNull(((ImageView) list.getChildAt(i).findViewById(R.id.icon)).getDrawable());
        }
    }

    @Test
    public void leavesOutLauncherAndAppsWithoutLaunchActivity() {
        // Only the four shortcuts remain: the launcher's own package and the package without a
        // launch activity are both left out.
        install("org.example.service", "后台服务", 1, false);
        assertEquals(List.of("SOS联系人", "联系人", "拨号", "短信"), labels(openApps()));
    }

    @Test
    public void tappingAppStartsItsLaunchIntent() {
        install("org.example.clock", "时钟", 2, true);
        // Row 4 is the first app, right after the four shortcuts in rows 0 to 3.
        tapRow(openApps(), 4);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(new ComponentName("org.example.clock", "org.example.clock.Main"), started.getComponent());
    }

    @Test
    public void shortcutsOpenContactListDialPadAndSmsList() {
        tapRow(openApps(), 1);
        ContactActivity_ contacts = startNext(ContactActivity_.class);
        assertEquals(View.VISIBLE, contacts.findViewById(R.id.contactList).getVisibility());
        tapRow(openApps(), 2);
        assertEquals(View.VISIBLE, startNext(ContactActivity_.class).findViewById(R.id.dialer).getVisibility());
        tapRow(openApps(), 3);
        loadedList(startNext(SmsListActivity_.class));
    }

    @Test
    public void sosShortcutCallsStoredNumberOrAsksToSetOne() {
        // With no SOS number stored, the tap shows a toast and starts nothing; once one is stored,
        // the same tap places a direct call.
        tapRow(openApps(), 0);
        assertEquals("请先设置SOS联系人", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        Settings.getConfig().setSosPhone("13800138000");
        tapRow(openApps(), 0);
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.parse("tel:13800138000"), call.getData());
    }

    @Test
    public void backButtonClosesScreen() {
        AppsActivity_ apps = start(AppsActivity_.class, new Intent(app, AppsActivity_.class));
        click(apps.findViewById(R.id.backButton));
        assertTrue(apps.isFinishing());
    }
}
