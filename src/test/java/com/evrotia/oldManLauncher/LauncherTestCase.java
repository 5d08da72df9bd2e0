package com.evrotia.oldManLauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.ContentObserver;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evrotia.oldManLauncher.receivers.CallLogObserver;
import com.evrotia.oldManLauncher.views.SmsEditActivity_;
import com.evrotia.oldManLauncher.widgets.NewsHeaderView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.Phone;

/**
 * Starts each test on a fresh stand-in phone and drives screens as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class LauncherTestCase {
    protected Application app;

    @Before
    public void setUpPhone() throws Exception {
        app = (Application) RuntimeEnvironment.getApplication();
        Phone.install();
        // Robolectric keeps the app's static state between tests: observe this test's call log
        // and let the header fetch its feed again. The first test's Application registered its own
        // observer (the instance was null then): drop it, or every call log change is seen twice.
        Field observer = CallLogObserver.class.getDeclaredField("instance");
        observer.setAccessible(true);
        if (observer.get(null) != null) {
            app.getContentResolver().unregisterContentObserver((ContentObserver) observer.get(null));
        }
        setStatic(CallLogObserver.class, "instance", null);
        CallLogObserver.register(app);
        setStatic(NewsHeaderView.class, "lastFetchTime", 0L);
    }

    private static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Runs the main looper until the condition holds; lists and lookups load on real threads. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Installs a package first installed daysAgo days ago, launchable from the launcher or not. */
    protected void install(String pkg, String label, int daysAgo, boolean launchable) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.firstInstallTime = System.currentTimeMillis() - daysAgo * 24L * 60 * 60 * 1000;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
        if (launchable) {
            ComponentName main = new ComponentName(pkg, pkg + ".Main");
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
        }
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The next activity the app started, which must be of this class, started as Android would. */
    protected <T extends Activity> T startNext(Class<T> cls) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    /** The next started activity must call the number. */
    protected void assertDialled(String number) {
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel", call.getData().getScheme());
        assertEquals(number, call.getData().getSchemeSpecificPart());
    }

    /** The next started activity must be the SMS editor for the number. */
    protected void assertSmsEditorFor(String number) {
        Intent sms = shadowOf(app).getNextStartedActivity();
        assertEquals(SmsEditActivity_.class.getName(), sms.getComponent().getClassName());
        assertEquals(number, sms.getStringExtra("phone"));
    }

    protected static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts a user sees under the view. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<String>();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                texts.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return texts;
    }

    /** The screen's list once it has loaded and shows its rows. */
    protected static ListView loadedList(Activity activity) {
        View progress = activity.findViewById(R.id.progressBar);
        waitFor(() -> progress.getVisibility() == View.GONE);
        ListView list = (ListView) activity.findViewById(R.id.listView);
        waitFor(() -> list.getChildCount() == list.getCount());
        return list;
    }

    /** Taps row i of the list. */
    protected static void tapRow(ListView list, int i) {
        list.performItemClick(list.getChildAt(i), i, i);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
