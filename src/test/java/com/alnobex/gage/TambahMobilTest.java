/*
 * Robolectric tests of the three-step add-car flow. GanjilGenapActivity takes the plate in three
 * fields, NamaMobilActivity takes the name, and KonfirmasiActivity saves the car and shows it.
 * Each step forwards what it has collected as string extras keyed by Konstanta.DEPAN, TENGAH,
 * BELAKANG and NAMA_KENDARAAN. The tests therefore start each screen with those extras instead of
 * walking the whole chain.
 */
package com.alnobex.gage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Entering the plate, the name, and confirming the new car. */
@RunWith(RobolectricTestRunner.class)
public class TambahMobilTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void plateEntryFiltersPreviewsAndForwardsTheParts() {
        GanjilGenapActivity activity = Robolectric.buildActivity(GanjilGenapActivity.class).setup().get();

        // Typing "B1" in one go leaves the front field empty rather than keeping just "B". "ABC"
        // is cut to two letters and "WXYZ" in the back field to three.
        type(activity, R.id.et_plat_nomor_1, "B1");
        assertEquals("", text(activity, R.id.et_plat_nomor_1));
        type(activity, R.id.et_plat_nomor_1, "ABC");
        assertEquals("AB", text(activity, R.id.et_plat_nomor_1));
        type(activity, R.id.et_plat_nomor_3, "WXYZ");
        assertEquals("WXY", text(activity, R.id.et_plat_nomor_3));

        // With the middle number still empty, lanjut shows the notif_kend toast and stays on this
        // screen.
        TestSupport.click(activity, R.string.lanjut);
        assertEquals(activity.getString(R.string.notif_kend), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        type(activity, R.id.et_plat_nomor, "1234");
        // The preview joins the three parts with single spaces as they are typed.
        assertEquals("AB 1234 WXY", text(activity, R.id.text_view_plat));
        TestSupport.click(activity, R.string.lanjut);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NamaMobilActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("AB", next.getStringExtra(Konstanta.DEPAN));
        assertEquals("1234", next.getStringExtra(Konstanta.TENGAH));
        assertEquals("WXY", next.getStringExtra(Konstanta.BELAKANG));
    }

    @Test
    public void nameEntryNeedsANameThenForwardsPlateAndName() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NamaMobilActivity.class)
                .putExtra(Konstanta.DEPAN, "B").putExtra(Konstanta.TENGAH, "1234")
                .putExtra(Konstanta.BELAKANG, "XY");
        NamaMobilActivity activity = Robolectric.buildActivity(NamaMobilActivity.class, intent).setup().get();

        // With no name, lanjut shows the notif_nama toast and starts nothing.
        TestSupport.click(activity, R.string.lanjut);
        assertEquals(activity.getString(R.string.notif_nama), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        type(activity, R.id.et_nama, "Avanza");
        TestSupport.click(activity, R.string.lanjut);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(KonfirmasiActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1234", next.getStringExtra(Konstanta.TENGAH));
        assertEquals("Avanza", next.getStringExtra(Konstanta.NAMA_KENDARAAN));
        // The name step finishes itself once it has forwarded the car.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void confirmationSavesTheCarAndShowsIt() {
        // Id 0 is below generateNumber()'s range, so the new car cannot collide with it.
        new DatabaseGG(RuntimeEnvironment.getApplication()).addEntry(0, "A", "1", "A", "Lama");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KonfirmasiActivity.class)
                .putExtra(Konstanta.DEPAN, "B").putExtra(Konstanta.TENGAH, "1234")
                .putExtra(Konstanta.BELAKANG, "XY").putExtra(Konstanta.NAMA_KENDARAAN, "Avanza");
        // Recreated as on rotation: the car is still saved only once.
        KonfirmasiActivity activity = Robolectric.buildActivity(KonfirmasiActivity.class, intent)
                .setup().recreate().get();

        List<MobilModel> rows = new DatabaseGG(activity).getAllData();
        assertEquals(2, rows.size());
        // The pre-stored row with id 0 comes first, so the new car is read at index 1.
        assertEquals("B", rows.get(1).getNomor_plat_depan());
        assertEquals("1234", rows.get(1).getNomor_plat_tengah());
        assertEquals("XY", rows.get(1).getNomor_plat_belakang());
        assertEquals("Avanza", rows.get(1).getNama_pemilik());
        // Saving the plate 1234 logs the add event for an even plate.
        assertTrue(TestSupport.logs().contains(Konstanta.TRACK_ACTION_ADD_GENAP));
        // The confirmation view separates the plate parts with two spaces, unlike the single
        // spaces of the entry preview.
        assertEquals("B  1234  XY", text(activity, R.id.tv_plat));
        assertEquals("Avanza", text(activity, R.id.tv_nama));

        // ubah opens EditMobil for the new car. selesai opens NavDrawer and finishes the
        // confirmation screen.
        TestSupport.click(activity, R.string.ubah);
        assertEquals(EditMobil.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        TestSupport.click(activity, R.string.selesai);
        assertEquals(NavDrawer.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
