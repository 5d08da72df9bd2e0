/*
 * The start: plays the phone's part under Robolectric, which hosts the app here. It fills the
 * phone stand-ins from stubs/phone/phone.txt, serves stubs/phone/news.xml as the news feed, starts
 * the launcher as Android does (the Application first, then the home activity), prints the texts
 * on screen, and again once the header has shown a headline, and writes a screenshot of what a
 * user first sees to target/launcher.png.
 * Run it with: mvn -q test -Dtest=PhoneRunner -Dsurefire.failIfNoSpecifiedTests=false
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrotia.oldManLauncher.views.MainActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneRunner {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Phone.install();
        long now = System.currentTimeMillis();
        for (String line : Files.readAllLines(Paths.get("stubs/phone/phone.txt"), StandardCharsets.UTF_8)) {
            String[] f = line.split("\\|", -1);
            if ("contact".equals(f[0])) {
                Phone.addContact(context, f[1], java.util.Arrays.copyOfRange(f, 2, f.length));
            } else if ("call".equals(f[0])) {
                Phone.addCall(context, f[1], f[2].isEmpty() ? null : f[2], Integer.parseInt(f[3]),
                        now - Long.parseLong(f[4]) * 60000, false);
            } else if ("sms".equals(f[0])) {
                Phone.addSms(context, f[1], f[2], now - Long.parseLong(f[3]) * 60000);
            }
        }
        String rss = new String(Files.readAllBytes(Paths.get("stubs/phone/news.xml")), StandardCharsets.UTF_8);
        try (FeedServer feed = new FeedServer(rss)) {
            Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
            Activity launcher = Robolectric.buildActivity(MainActivity_.class, home).setup().get();
            for (int i = 0; i < 40; i++) { // let the feed arrive
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            View screen = launcher.getWindow().getDecorView();
            printTexts(screen);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            System.out.println("-- 5 seconds later --");
            printTexts(screen);
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/launcher.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/launcher.png");
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
            System.out.println(id + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
