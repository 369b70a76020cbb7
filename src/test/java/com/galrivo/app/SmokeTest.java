/*
 * Checks under Robolectric that the splash screen, once granted phone-state, storage and
 * fine-location permissions, starts MainActivity within five seconds of main-looper time.
 */
package com.galrivo.app;

import android.content.Intent;
import android.os.Looper;

import com.galrivo.app.view.activitie.MainActivity;
import com.galrivo.app.view.activitie.SplashActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void splashHandsOverToMain() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.ACCESS_FINE_LOCATION);
        SplashActivity2 splash = Robolectric.buildActivity(SplashActivity2.class).setup().get();
        // Robolectric keeps the main looper paused, so idleFor moves its clock ahead and runs
        // every task posted with a delay of up to five seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // getNextStartedActivity gives null when nothing was started, and the next line then fails
        // with a NullPointerException.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
