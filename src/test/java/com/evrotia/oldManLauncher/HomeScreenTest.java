/*
 * Drives the home screen through Robolectric: the shortcut slots, the first-run welcome pages, the
 * clock header with its feed headline, the options menu and one-time text scaling. Each test
 * builds MainActivity_ with the base case's start or an ActivityController. It acts through click,
 * which also runs queued main-looper work, and reads outcomes from the shadow application's
 * started-activity queue or from Settings.getConfig(). Whether the welcome layer appears depends
 * on the first-run flag, so tests that need the slots mark first run done before the activity is
 * built.
 */
package com.evrotia.oldManLauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrotia.oldManLauncher.util.Settings;
import com.evrotia.oldManLauncher.views.AppsActivity_;
import com.evrotia.oldManLauncher.views.ContactActivity_;
import com.evrotia.oldManLauncher.views.MainActivity_;
import com.evrotia.oldManLauncher.views.SettingActivity_;
import com.evrotia.oldManLauncher.views.SmsListActivity_;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import standin.FeedServer;

public class HomeScreenTest extends LauncherTestCase {
    /**
     * Sets the flag before setup, because the welcome test shows the layer is decided when the
     * screen starts; setting it afterwards would leave the layer over the slots.
     */
    private MainActivity_ home() {
        Settings.getConfig().setFirstRunDone();
        return start(MainActivity_.class, new Intent());
    }

    @Test
    public void slotsShowStoredItemsOrDefaultsAndLaunchThem() {
        // Registers com.example.radio.Main as a launcher activity, which is the component the
        // second slot must start.
        install("com.example.radio", "收音机", 1, true);
        // Index 2 is shown by the second slot view and index 3 by the third.
        Settings.getConfig().setShortcut(2, "com.example.radio");
        // This package is never installed, so the third slot is expected to fall back to its
        // default label instead of showing it.
        Settings.getConfig().setShortcut(3, "com.example.removed");
        MainActivity_ home = home();
        // The first slot has nothing stored and shows its default label.
        assertEquals("拨号", ((TextView) home.findViewById(R.id.first).findViewById(R.id.name)).getText().toString());
        assertEquals("收音机", ((TextView) home.findViewById(R.id.second).findViewById(R.id.name)).getText().toString());
        assertEquals("SOS联系人", ((TextView) home.findViewById(R.id.third).findViewById(R.id.name)).getText().toString());
        assertEquals("打电话", ((TextView) home.findViewById(R.id.phone).findViewById(R.id.name)).getText().toString());

        // The default first slot opens the dialer by passing a requestAction extra rather than a
        // component.
        click(home.findViewById(R.id.first));
        assertEquals("REQUEST_ACTION_SHOW_DIALER",
                shadowOf(app).getNextStartedActivity().getStringExtra("requestAction"));
        // The started component is the package name plus ".Main", as install registered it.
        click(home.findViewById(R.id.second));
        assertEquals(new ComponentName("com.example.radio", "com.example.radio.Main"),
                shadowOf(app).getNextStartedActivity().getComponent());
        click(home.findViewById(R.id.phone));
        // startNext checks the class, then builds the contact screen from the very intent the slot
        // sent.
        ContactActivity_ contacts = startNext(ContactActivity_.class);
        assertEquals(View.VISIBLE, contacts.findViewById(R.id.contactList).getVisibility());
    }

    /**
     * ViewPager keeps neighbouring pages as children side by side, so the shown page is the child
     * whose left edge equals the current item times the pager width; for example, item 1 at width
     * 480 means left 480.
     */
    private static View shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }

    @Test
    public void welcomePagesShowOnFirstRunOnly() {
        // First run is not marked done here, so the welcome layer must be visible.
        MainActivity_ home = start(MainActivity_.class, new Intent());
        ViewGroup layer = (ViewGroup) home.findViewById(R.id.floatLayer);
        assertEquals(View.VISIBLE, layer.getVisibility());
        // The pager sits two levels down: it is the first child of the layer's first child.
        ViewPager pager = (ViewPager) ((ViewGroup) layer.getChildAt(0)).getChildAt(0);
        // Tapping the shown page advances one page.
        click(shownPage(pager));
        assertEquals(1, pager.getCurrentItem());
        // Back steps the pager back one page instead of leaving the screen.
        home.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
        // From page 0, three taps go past the last page, which hides the layer and clears the
        // first-run flag.
        for (int page = 0; page < 3; page++) {
            click(shownPage(pager));
        }
        assertEquals(View.GONE, layer.getVisibility());
        assertFalse(Settings.getConfig().isFirstRun());
        // A freshly started home screen then skips the layer.
        assertEquals(View.GONE, start(MainActivity_.class, new Intent()).findViewById(R.id.floatLayer).getVisibility());
    }

    @Test
    public void headerShowsClockAndAlternatesWithHeadlines() throws Exception {
        // The feed holds one item with a title and a link; try-with-resources closes the server
        // even when an assertion fails.
        try (FeedServer feed = new FeedServer("<rss><channel><item><title>社区体检</title>"
                + "<link>http://127.0.0.1/n/1</link></item></channel></rss>")) {
            // A phone without the stock browser that the header names: another browser opens the link.
            shadowOf(app).checkActivities(true);
            // The browser is registered with an ACTION_VIEW, DEFAULT and http filter, so that with
            // activity checking on, the link intent resolves to it.
            ComponentName browserApp = new ComponentName("org.example.browser", "org.example.browser.Main");
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(browserApp);
            IntentFilter viewsWeb = new IntentFilter(Intent.ACTION_VIEW);
            viewsWeb.addCategory(Intent.CATEGORY_DEFAULT);
            viewsWeb.addDataScheme("http");
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(browserApp, viewsWeb);
            Settings.getConfig().setFirstRunDone();
            // The controller is kept so the test can destroy the activity at the end.
            ActivityController<MainActivity_> controller = Robolectric.buildActivity(MainActivity_.class).setup();
            MainActivity_ home = controller.get();
            assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(home, R.id.date));
            assertTrue(text(home, R.id.week).startsWith("星期"));
            // Accepts one- or two-digit hours, e.g. 9:05 or 21:05.
            assertTrue(text(home, R.id.time).matches("\\d{1,2}:\\d\\d"));
            TextView news = (TextView) home.findViewById(R.id.news);
            // Each check idles and moves the looper clock on 5 seconds, so the header's timed
            // switches run while the feed loads on another thread.
            waitFor(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
                return news.getVisibility() == View.VISIBLE;
            });
            assertEquals("社区体检", news.getText().toString());
            // While a headline shows, the clock is INVISIBLE, keeping its space, rather than GONE.
            assertEquals(View.INVISIBLE, home.findViewById(R.id.time).getVisibility());
            click(news);
            Intent browser = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            // The intent carries the feed item's link as its data.
            assertEquals("http://127.0.0.1/n/1", browser.getDataString());
            // Five more seconds switch the header back: the clock shows again and the headline is
            // removed from the layout.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertEquals(View.VISIBLE, home.findViewById(R.id.time).getVisibility());
            assertEquals(View.GONE, news.getVisibility());

            // Once the screen is destroyed, its clock stops ticking.
            controller.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idle();
            // A zero next task time means nothing is left queued on the main looper, so destroy
            // removed the clock's repeating callbacks.
            assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
        }
    }

    @Test
    public void menuOpensSettingsAppsAndSmsOrCloses() {
        MainActivity_ home = home();
        // Each pair maps a menu label to the activity class it must start; null marks the item
        // that only closes the menu.
        String[][] choices = { { "设置", SettingActivity_.class.getName() }, { "所有程序", AppsActivity_.class.getName() },
                { "短信", SmsListActivity_.class.getName() }, { "关闭", null } };
        for (String[] choice : choices) {
            home.openOptionsMenu();
            // Idling lets the menu dialog actually show before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            ViewGroup items = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.root);
            // The menu always offers four items, whichever one is chosen afterwards.
            assertEquals(4, items.getChildCount());
            for (int i = 0; i < items.getChildCount(); i++) {
                if (((TextView) items.getChildAt(i)).getText().toString().equals(choice[0])) {
                    click(items.getChildAt(i));
                }
            }
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            // getNextStartedActivity takes the intent off the queue, so each pass sees only the
            // start caused by its own tap.
            Intent started = shadowOf(app).getNextStartedActivity();
            if (choice[1] == null) {
                assertNull(started);
            } else {
                assertEquals(choice[1], started.getComponent().getClassName());
            }
        }
    }

    @Test
    public void textsAreScaledOncePerScreen() {
        // The font scale is set before the activity is built, so the first layout already uses it.
        RuntimeEnvironment.setFontScale(1.5f);
        Settings.getConfig().setFirstRunDone();
        ActivityController<MainActivity_> controller = Robolectric.buildActivity(MainActivity_.class).setup();
        TextView week = (TextView) controller.get().findViewById(R.id.week);
        // The layout's 22sp in pixels, times the font scale, over the density (1 at mdpi), as dip.
        float scaled = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22,
                app.getResources().getDisplayMetrics()) * 1.5f);
        // The tolerance absorbs float rounding of the pixel size.
        assertEquals(scaled, week.getTextSize(), 0.01f);
        // A full restart cycle must leave the size unchanged; scaling again would multiply it by
        // another 1.5.
        controller.pause().stop().restart().start().resume();
        assertEquals(scaled, week.getTextSize(), 0.01f);
    }
}
