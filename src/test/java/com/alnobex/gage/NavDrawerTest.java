/*
 * Robolectric tests of NavDrawer's card list, the per-card menu, the drawer items, and the rules
 * screen reached from the drawer. open() stores one car whose plate matches today's date parity
 * and one with the other parity, then builds the activity through resume. It also idles the main
 * looper so the list has laid out its cards before they are read. The controller is kept in a
 * field so a test can later drive the same activity through pause and resume.
 */
package com.alnobex.gage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The list of cars, the drawer, and the rules screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class NavDrawerTest {

    private ActivityController<NavDrawer> controller;

    private NavDrawer open() {
        DatabaseGG db = new DatabaseGG(RuntimeEnvironment.getApplication());
        db.addEntry(7, "B", KendaraanActivityTest.matchingPlate(), "XY", "Avanza");
        db.addEntry(8, "D", KendaraanActivityTest.otherPlate(), "AB", "Jazz");
        controller = Robolectric.buildActivity(NavDrawer.class).setup();
        // Without this idle the ListView may have no child views yet, and getChildCount would read
        // 0.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    private static String started(NavDrawer activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void listShowsOneCardPerCarAndOpensIt() {
        NavDrawer activity = open();
        ListView list = (ListView) activity.findViewById(R.id.list_mobil);
        // One card per stored row, in insertion order.
        assertEquals(2, list.getChildCount());

        View first = list.getChildAt(0);
        assertEquals("Avanza", text(first, R.id.nama_mobil));
        assertEquals("B " + KendaraanActivityTest.matchingPlate() + " XY", text(first, R.id.plat_nomer));
        // The first car's plate matches the date's parity, so its card reads text_allow whatever
        // the time.
        assertEquals(activity.getString(R.string.text_allow), text(first, R.id.ket));
        assertEquals("Jazz", text(list.getChildAt(1), R.id.nama_mobil));

        // Clicking the second card opens KendaraanActivity with its list position "1" as a string
        // extra, not the row id 8.
        list.getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(KendaraanActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra(Konstanta.POSITION));
        // TestSupport.logs holds the analytics calls. The "screen=" entry shows NavDrawer.onCreate
        // reported its screen view.
        assertTrue(TestSupport.logs().contains("screen=" + Konstanta.TRACK_STATUS));

        // A car deleted meanwhile is gone when the list is shown again.
        DatabaseGG db = new DatabaseGG(activity);
        // The row is deleted behind the activity's back, then the activity is cycled from pause to
        // resume. The shorter list proves that onResume builds a new adapter from the database.
        db.deleteData(db.find(8));
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getChildCount());
    }

    @Test
    public void cardMenuEditOpensEditMobilForThatCar() {
        NavDrawer activity = open();
        ListView list = (ListView) activity.findViewById(R.id.list_mobil);
        list.getChildAt(1).findViewById(R.id.more_vert).performClick();

        // The popup is fetched through the application shadow because it is not part of the
        // activity's view tree. Item 0 of its list is the edit entry.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) popup.getContentView()).performItemClick(null, 0, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditMobil.class.getName(), intent.getComponent().getClassName());
        // The edit screen gets the same string position as the detail screen would.
        assertEquals("1", intent.getStringExtra(Konstanta.POSITION));
    }

    @Test
    public void drawerItemsOpenAddCarRulesAndTheMakersPage() {
        NavDrawer activity = open();
        TestSupport.click(activity, R.string.menu_tambah);
        assertEquals(GanjilGenapActivity.class.getName(), started(activity));
        TestSupport.click(activity, R.string.menu_tentang);
        // The about item starts an ACTION_VIEW intent for Konstanta.ABOUT_ALNOBEX rather than an
        // activity of this app, so only the action and data are checked.
        Intent about = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, about.getAction());
        assertEquals(Uri.parse(Konstanta.ABOUT_ALNOBEX), about.getData());

        TestSupport.click(activity, R.string.menu_aturan);
        Intent rules = shadowOf(activity).getNextStartedActivity();
        assertEquals(GageRuleActivity.class.getName(), rules.getComponent().getClassName());
        // The rules activity is built from the intent that was actually started. It must report
        // TRACK_GAGE_RULE and show the isi_aturan text.
        GageRuleActivity rule = Robolectric.buildActivity(GageRuleActivity.class, rules).setup().get();
        assertTrue(TestSupport.logs().contains("screen=" + Konstanta.TRACK_GAGE_RULE));
        assertNotNull(TestSupport.find(rule, R.string.isi_aturan));
    }
}
