/*
 * Robolectric tests of KendaraanActivity, the detail screen for the car at a list position. They
 * cover its name and plate, the icon and message saying whether it may drive now, the ad, editing,
 * and deleting with confirmation. The verdict depends on the real clock and date, so the tests
 * derive plates from today's date parity and compute the expected time window themselves instead
 * of fixing the time. matchingPlate and otherPlate are shared with NavDrawerTest and
 * NotificationTest.
 */
package com.alnobex.gage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;

/** One car's status now, and deleting it. */
@RunWith(RobolectricTestRunner.class)
public class KendaraanActivityTest {

    /** A plate number whose parity is today's date's, so the car may drive all day. */
    static String matchingPlate() {
        // When Utility.checkAngkaGanjil reports today's date as odd, this returns the odd plate
        // "1235"; otherwise it returns the even "2468".
        return Utility.checkAngkaGanjil(Utility.split_tgl(Utility.getDate())) ? "1235" : "2468";
    }

    static String otherPlate() {
        // The opposite parity, so this car's verdict depends on the day and the hour.
        return matchingPlate().equals("1235") ? "2468" : "1235";
    }

    private final DatabaseGG db = new DatabaseGG(RuntimeEnvironment.getApplication());

    private static ActivityController<KendaraanActivity> start(int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KendaraanActivity.class)
                .putExtra(Konstanta.POSITION, Integer.toString(position));
        return Robolectric.buildActivity(KendaraanActivity.class, intent).setup();
    }

    private KendaraanActivity open(int position) {
        return start(position).get();
    }

    private static String text(KendaraanActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void matchingPlateMayDriveAllDayAndTheAdLoads() {
        // A matching plate gets the allow icon and the info_libur message whatever the time.
        db.addEntry(7, "B", matchingPlate(), "XY", "Avanza");
        KendaraanActivity activity = open(0);

        assertEquals("Avanza", text(activity, R.id.tv_nama));
        assertEquals("B " + matchingPlate() + " XY", text(activity, R.id.tv_plat_mobil));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_allow).getVisibility());
        assertEquals(activity.getString(R.string.info_libur), text(activity, R.id.text_keadaan));
        assertEquals("Ad", text(activity, R.id.ad_view));
    }

    @Test
    public void otherPlateFollowsTheTimeWindowOfNow() {
        db.addEntry(7, "B", otherPlate(), "XY", "Avanza");
        KendaraanActivity activity = open(0);

        Calendar now = Calendar.getInstance();
        // The clock is packed as HHMM into one number: 15:30 becomes 1530 and 06:05 becomes 605.
        int jam = now.get(Calendar.HOUR_OF_DAY) * 100 + now.get(Calendar.MINUTE);
        int day = now.get(Calendar.DAY_OF_WEEK);
        int icon;
        int message;
        // Weekends take the allow icon first. On weekdays, 12:00 (1200) or 05:00 (500) gives
        // iv_seru, 08:30 (830) or 17:00 (1700) gives iv_not_allow, and 21:00 (2100) or exactly
        // 00:00 (0) falls through to iv_allow.
        if (day == Calendar.SATURDAY || day == Calendar.SUNDAY) {
            icon = R.id.iv_allow;
            message = R.string.info_libur;
        } else if ((jam > 0 && jam < 700) || (jam > 1000 && jam < 1600)) {
            icon = R.id.iv_seru;
            message = R.string.info_seru;
        } else if (jam >= 700 && jam <= 2000) {
            icon = R.id.iv_not_allow;
            message = R.string.info_larang;
        } else {
            icon = R.id.iv_allow;
            message = R.string.kondisi_boleh;
        }
        assertEquals(View.VISIBLE, activity.findViewById(icon).getVisibility());
        // startsWith is used because the screen may append more text after the fixed message.
        assertTrue(text(activity, R.id.text_keadaan).startsWith(activity.getString(message)));
    }

    @Test
    public void anEditIsShownOnReturn() {
        db.addEntry(7, "B", "1235", "XY", "Avanza");
        ActivityController<KendaraanActivity> controller = start(0);
        TestSupport.click(controller.get(), R.string.ubah);
        // Pause and stop mimic EditMobil covering this screen. EditMobil is then built from the
        // very intent KendaraanActivity started.
        controller.pause().stop();
        EditMobil edit = Robolectric.buildActivity(EditMobil.class,
                shadowOf(controller.get()).getNextStartedActivity()).setup().get();
        ((TextView) edit.findViewById(R.id.et_nama_mobil)).setText("Brio");
        TestSupport.click(edit, R.string.simpan);

        // Coming back through restart, start and resume must show the edited name. That requires
        // the screen to re-read the row when it returns, not only in onCreate.
        controller.restart().start().resume();
        assertEquals("Brio", text(controller.get(), R.id.tv_nama));
    }

    private static void answerDelete(KendaraanActivity activity, int button) {
        TestSupport.click(activity, R.string.hapus);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The confirmation dialog must carry notif_delete before either button is pressed.
        assertEquals(activity.getString(R.string.notif_delete), shadowOf(dialog).getMessage());
        dialog.getButton(button).performClick();
        // Idling runs any work the button handler posted to the main looper before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void deleteYesRemovesTheRowAndRoutesByWhatIsLeft() {
        db.addEntry(7, "B", "1235", "XY", "Avanza");
        db.addEntry(8, "D", "2468", "AB", "Jazz");
        // Deleting the second of two rows leaves one, so the screen returns to NavDrawer and logs
        // the GENAP action for the even plate 2468. Deleting the last row then routes to
        // GanjilGenapActivity so a car can be added again, and logs the GANJIL action for the odd
        // plate 1235.
        KendaraanActivity first = open(1);
        answerDelete(first, DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, db.getAllData().size());
        assertEquals(NavDrawer.class.getName(),
                shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());
        assertTrue(TestSupport.logs().contains(Konstanta.TRACK_ACTION_DELETE_GENAP));

        KendaraanActivity last = open(0);
        answerDelete(last, DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, db.getAllData().size());
        assertEquals(GanjilGenapActivity.class.getName(),
                shadowOf(last).getNextStartedActivity().getComponent().getClassName());
        assertTrue(last.isFinishing());
        assertTrue(TestSupport.logs().contains(Konstanta.TRACK_ACTION_DELETE_GANJIL));
    }

    @Test
    public void deleteNoKeepsTheRow() {
        db.addEntry(7, "B", "1235", "XY", "Avanza");
        KendaraanActivity activity = open(0);
        // The negative button keeps the row and starts no screen.
        answerDelete(activity, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, db.getAllData().size());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
