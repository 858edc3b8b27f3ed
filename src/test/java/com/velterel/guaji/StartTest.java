/*
 * Boots the app the way a launcher does and checks the handoff from the splash screen to
 * AppActivity. startApp reads the app's own manifest, starts the activity that has a launcher
 * intent filter, and lets one second of main-looper time pass so the splash can move on. It then
 * starts whatever activity the splash launched. The splash stays in a static field so the test can
 * inspect it afterwards; JNITest also boots the app through startApp.
 */
package com.velterel.guaji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;

import com.velterel.guaji.util.SDK;

import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.manifest.ActivityData;
import org.robolectric.manifest.AndroidManifest;
import org.robolectric.manifest.IntentFilterData;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    static Activity splash;

    static Activity start(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException if the named class is not an Activity, and a null
        // component fails with NullPointerException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume, so its onCreate work has
        // already run when this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the app as the launcher does: the manifest's launcher activity, through the splash. */
    public static AppActivity startApp() throws ClassNotFoundException {
        // The path is relative to the working directory, so the test has to run from the module
        // folder.
        AndroidManifest manifest = new AndroidManifest(Paths.get("src/main/AndroidManifest.xml"), null, null);
        // If more than one activity has a launcher filter, each one is started and only the last
        // is kept in splash.
        for (ActivityData activity : manifest.getActivityDatas().values())
            for (IntentFilterData filter : activity.getIntentFilters())
                if (filter.getCategories().contains(Intent.CATEGORY_LAUNCHER))
                    splash = start(new Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), activity.getName()));
        // Advancing the paused main looper by one second runs every task posted with a delay of up
        // to that long, such as the splash's delayed stop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // getNextStartedActivity gives null if the splash started nothing, and then start fails;
        // any other target fails the cast.
        return (AppActivity) start(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void launcherShowsBlackSplashThenAppActivityStartsTheSdk() throws Exception {
        AppActivity main = startApp();
        assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);
        ViewGroup content = splash.findViewById(android.R.id.content);
        // The splash's content holds one view whose background is a plain colour; black shows that
        // getBackgroundColor was used.
        assertEquals(Color.BLACK, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());
        assertTrue(splash.isFinishing());
        // SDK._mainActivity being this exact instance shows that AppActivity.onCreate passed
        // itself to SDK.
        assertSame(main, SDK._mainActivity);
        assertNotNull(SDK._clipboardManager);
    }
}
