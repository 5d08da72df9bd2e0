/*
 * Starts the launcher as the system does for the home action and checks that it runs under the
 * app's own Application class. Among its visible texts it must show the four slot labels and a
 * week label starting with 星期. Because first run is not marked done here, the welcome layer is
 * shown.
 */
package com.evrotia.oldManLauncher;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evrotia.oldManLauncher.views.MainActivity_;

import org.junit.Test;

import java.util.List;

public class LauncherStartTest extends LauncherTestCase {
    @Test
    public void homeIntentStartsLauncherThroughApplication() {
        MainActivity_ launcher = start(MainActivity_.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
        assertTrue(launcher.getApplication() instanceof Application);
        List<String> texts = texts(launcher.findViewById(R.id.root));
        assertTrue(texts.toString(), texts.containsAll(List.of("打电话", "拨号", "短信", "SOS联系人")));
        assertTrue(texts.toString(), texts.contains(text(launcher, R.id.week)) && text(launcher, R.id.week).startsWith("星期"));
        assertTrue(launcher.findViewById(R.id.floatLayer).getVisibility() == android.view.View.VISIBLE);
    }
}
