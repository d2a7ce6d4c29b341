/*
 * Robolectric tests of the daily alarm and the notification it posts. Application start has
 * already armed one alarm before each test runs. fireAlarm sends that alarm's PendingIntent and
 * idles the main looper, so Notification.onReceive has finished before the assertions.
 */
package com.alnobex.gage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

/** The daily alarm, armed at start and on boot, and the notification it posts. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAlarmManager alarms =
            shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    private final NotificationManager notifications =
            (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    private void fireAlarm() throws Exception {
        // operation is the PendingIntent that setupAlarm registered, and sending it delivers the
        // broadcast to Notification.
        alarms.getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bootArmsTheDailyAlarmBeforeTheMorningRestriction() {
        // Exactly one alarm exists before the test does anything: the one armed while the
        // application started.
        assertEquals(1, alarms.getScheduledAlarms().size());
        ((AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
                .cancel(alarms.getNextScheduledAlarm().operation);
        assertEquals(0, alarms.getScheduledAlarms().size());

        // Boot is broadcast twice. Re-arming with the same PendingIntent must replace the alarm,
        // so the count stays at 1 rather than reaching 2.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(alarm.getTriggerAtMs());
        // The trigger is 06:00 local time, later than now and at most one day ahead. At 22:00 that
        // is 8 hours away; at 05:00 it is one hour.
        assertEquals(6, first.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, first.get(Calendar.MINUTE));
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());
        assertTrue(alarm.getTriggerAtMs() <= System.currentTimeMillis() + AlarmManager.INTERVAL_DAY);
    }

    @Test
    public void firingPostsEachCarsVerdictAndOpensTheApp() throws Exception {
        new DatabaseGG(app).addEntry(7, "B", KendaraanActivityTest.matchingPlate(), "XY", "Avanza");
        new DatabaseGG(app).addEntry(8, "D", KendaraanActivityTest.otherPlate(), "AB", "Jazz");
        fireAlarm();

        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        android.app.Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        String text = shadowOf(posted).getBigText().toString();
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        boolean weekend = day == Calendar.SATURDAY || day == Calendar.SUNDAY;
        // One line per car in insertion order, joined by "\n". The matching plate is allowed every
        // day; the other plate is allowed here only on Saturday or Sunday.
        assertEquals("Avanza (B " + KendaraanActivityTest.matchingPlate() + " XY): "
                + app.getString(R.string.text_allow) + "\nJazz (D " + KendaraanActivityTest.otherPlate()
                + " AB): " + app.getString(weekend ? R.string.text_allow : R.string.text_not_allow), text);
        // Tapping the notification opens Splash, which then routes to the list.
        assertEquals(Splash.class.getName(),
                shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void firingWithNoCarPostsNothing() throws Exception {
        // With an empty database, onReceive returns before building anything, so nothing is
        // posted.
        fireAlarm();
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
    }
}
