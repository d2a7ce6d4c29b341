/*
 * Checks both sides of each boundary in Utility's rules: plate parity, whether date and plate
 * parities agree, the restricted windows given as hhmm numbers, and the holiday list. A shifted
 * window or a looser date format then fails a test.
 */
package com.alnobex.gage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules that every verdict rests on. */
@RunWith(RobolectricTestRunner.class)
public class UtilityTest {

    @Test
    public void parityIsThatOfThePlatesDigits() {
        // "B 1234 XY" gives false without throwing, so letters are passed over, while "ABC" below
        // has no digits and throws NumberFormatException.
        assertTrue(Utility.checkAngkaGanjil("1235"));
        assertFalse(Utility.checkAngkaGanjil("B 1234 XY"));
    }

    @Test(expected = NumberFormatException.class)
    public void parityOfAPlateWithoutDigitsThrows() {
        Utility.checkAngkaGanjil("ABC");
    }

    @Test
    public void dateAndPlateMatchWhenTheirParitiesAgree() {
        assertTrue(Utility.cekTglPlat_isGanjil(true, true));
        assertTrue(Utility.cekTglPlat_isGanjil(false, false));
        assertFalse(Utility.cekTglPlat_isGanjil(true, false));
        assertFalse(Utility.cekTglPlat_isGanjil(false, true));
        // 12/15/2026 puts the day in the middle field, which is the one returned.
        assertEquals("15", Utility.split_tgl("12/15/2026 08:30:00"));
        assertEquals(Utility.getDateNoTime(), Utility.getDate().substring(0, 10));
    }

    @Test
    public void restrictedWindowsIncludeTheirStartAndExcludeTheirEnd() {
        // The window starts, 700 and 1600, count as inside, while 659, 1000 and 2000 fall outside.
        assertTrue(Utility.operasional_pagi(700));
        assertFalse(Utility.operasional_pagi(1000));
        assertFalse(Utility.operasional_pagi(659));
        assertTrue(Utility.operasional_sore(1600));
        assertFalse(Utility.operasional_sore(2000));
        // The second argument changes the result inside a window: 930 is false without it and true
        // with it.
        assertFalse(Utility.jam_operasional(930, false));
        assertFalse(Utility.jam_operasional(1759, false));
        assertTrue(Utility.jam_operasional(1200, false));
        assertTrue(Utility.jam_operasional(930, true));
    }

    @Test
    public void holidaysMatchOnlyTheListedDdMmYyyyDates() {
        // Only the exact dd/MM/yyyy string matches, so the same day written month first or with a
        // time appended is not found.
        assertTrue(Utility.checkLibur("17/08/2016"));
        assertTrue(Utility.checkLibur("26/12/2017"));
        assertFalse(Utility.checkLibur("08/17/2016"));
        assertFalse(Utility.checkLibur("17/08/2016 08:00:00"));
    }
}
