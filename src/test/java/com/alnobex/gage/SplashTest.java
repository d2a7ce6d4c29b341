/*
 * Robolectric tests of Splash. Splash waits before routing: to NavDrawer when a car is stored,
 * otherwise to GanjilGenapActivity, in which case it also logs install analytics. routeAfterDelay
 * checks that nothing starts at once, then advances the main looper so the delayed routing runs
 * and Splash finishes.
 */
package com.alnobex.gage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private String routeAfterDelay() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        // One second of virtual time has to cover Splash's delay. If the delay were any longer,
        // getNextStartedActivity would be null here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void withoutCarsOpensPlateEntryAndRecordsInstall() {
        assertEquals(GanjilGenapActivity.class.getName(), routeAfterDelay());
        String log = TestSupport.logs();
        // With no stored cars the install is recorded three ways: an android_installation entry,
        // the instalasi user property set to ganjilgenap, and a select_content event.
        assertTrue(log.contains("android_installation"));
        assertTrue(log.contains("user property instalasi=ganjilgenap"));
        assertTrue(log.contains("event select_content"));
    }

    @Test
    public void withStoredCarOpensDrawer() {
        new DatabaseGG(RuntimeEnvironment.getApplication()).addEntry(1, "B", "1234", "XY", "Avanza");
        assertEquals(NavDrawer.class.getName(), routeAfterDelay());
    }
}
