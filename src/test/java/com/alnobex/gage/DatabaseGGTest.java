/*
 * Robolectric tests of DatabaseGG's row operations: adding rows with caller-chosen ids, listing
 * them, finding one by id, updating and deleting. Each test assumes it starts with no stored rows.
 */
package com.alnobex.gage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Gage.db: the stored cars that every screen reads by position or id. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseGGTest {

    private final DatabaseGG db = new DatabaseGG(RuntimeEnvironment.getApplication());

    @Test
    public void addListFindUpdateAndDelete() {
        db.addEntry(7, "B", "1235", "XY", "Avanza");
        db.addEntry(3, "D", "2468", "AB", "Jazz");
        List<MobilModel> rows = db.getAllData();
        assertEquals(2, rows.size());
        assertEquals("Jazz", db.find(3).getNama_pemilik());
        // An unknown id gives null rather than an exception.
        assertNull(db.find(99));

        // updatedata returns how many rows changed: 1 for the existing id 3, and 0 for the unknown
        // id 99 without failing.
        assertEquals(1, db.updatedata(3, "F", "11", "CD", "Brio"));
        assertEquals(0, db.updatedata(99, "F", "11", "CD", "Brio"));
        MobilModel updated = db.find(3);
        assertEquals("F 11 CD Brio", updated.getNomor_plat_depan() + " " + updated.getNomor_plat_tengah()
                + " " + updated.getNomor_plat_belakang() + " " + updated.getNama_pemilik());

        // deleteData takes the MobilModel returned by find, not a bare id. Afterwards only the row
        // with id 3 remains.
        db.deleteData(db.find(7));
        assertEquals(1, db.getAllData().size());
        assertEquals(3, db.getAllData().get(0).getId());
    }

    @Test
    public void aDuplicateIdIsNotStored() {
        db.addEntry(7, "B", "1235", "XY", "Avanza");
        // The second insert with id 7 is dropped without an exception reaching the caller, and the
        // first row keeps its values.
        db.addEntry(7, "D", "2468", "AB", "Jazz");
        assertEquals(1, db.getAllData().size());
        assertEquals("Avanza", db.find(7).getNama_pemilik());
    }
}
