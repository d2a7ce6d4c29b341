/*
 * Robolectric tests of EditMobil. The screen is opened with a list position passed as a string
 * extra, fills its fields from the row at that position, and writes them back on save only when no
 * field is empty. open() stores two cars and opens position "1", the second row in insertion order
 * (id 8), so the tests can also check that the other row stays untouched.
 */
package com.alnobex.gage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Editing the car at a list position. */
@RunWith(RobolectricTestRunner.class)
public class EditMobilTest {

    private final DatabaseGG db = new DatabaseGG(RuntimeEnvironment.getApplication());

    private EditMobil open() {
        db.addEntry(7, "B", "1235", "XY", "Avanza");
        db.addEntry(8, "D", "2468", "AB", "Jazz");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditMobil.class)
                .putExtra(Konstanta.POSITION, "1");
        return Robolectric.buildActivity(EditMobil.class, intent).setup().get();
    }

    private static EditText field(EditMobil activity, int id) {
        return (EditText) activity.findViewById(id);
    }

    @Test
    public void saveUpdatesTheChosenRowOnlyWhenAllFieldsAreFilled() {
        EditMobil activity = open();
        assertEquals("D", field(activity, R.id.et_plat_nomor_1).getText().toString());
        assertEquals("2468", field(activity, R.id.et_plat_nomor).getText().toString());
        assertEquals("AB", field(activity, R.id.et_plat_nomor_3).getText().toString());
        assertEquals("Jazz", field(activity, R.id.et_nama_mobil).getText().toString());

        // An empty name blocks saving: the row keeps "Jazz" and no screen is started.
        field(activity, R.id.et_nama_mobil).setText("");
        TestSupport.click(activity, R.string.simpan);
        assertEquals("Jazz", db.find(8).getNama_pemilik());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Changing two fields and saving updates row 8 only. The screen then returns to NavDrawer
        // and finishes itself.
        field(activity, R.id.et_nama_mobil).setText("Brio");
        field(activity, R.id.et_plat_nomor).setText("1357");
        TestSupport.click(activity, R.string.simpan);
        assertEquals("Brio", db.find(8).getNama_pemilik());
        assertEquals("1357", db.find(8).getNomor_plat_tengah());
        assertEquals("Avanza", db.find(7).getNama_pemilik());
        assertEquals(NavDrawer.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelClosesWithoutSaving() {
        EditMobil activity = open();
        field(activity, R.id.et_nama_mobil).setText("Brio");
        // Cancel finishes the screen without writing, even though the name field was changed.
        TestSupport.click(activity, R.string.batal);
        assertTrue(activity.isFinishing());
        assertEquals("Jazz", db.find(8).getNama_pemilik());
    }
}
