/*
 * Pins down two TimeUtil helpers. getDistanceMin must give whole minutes whatever the argument
 * order, and getStringDate must give 19-character padded text that sorts like the times it stands
 * for.
 */
package com.ts.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;

/**
 * The check-in keeps the device clock only when getDistanceMin is in (0, 30]; stored times are
 * compared as text, so getStringDate must be zero-padded 24-hour "yyyy-MM-dd HH:mm:ss".
 */
public class TimeUtilTest {

    @Test
    public void distanceIsWholeMinutesEitherWay() {
        // The two times are 30 min 54 s apart, which is truncated to 30, not rounded to 31.
        assertEquals(30, TimeUtil.getDistanceMin("2023-06-21 14:00:05", "2023-06-21 14:30:59"));
        assertEquals(30, TimeUtil.getDistanceMin("2023-06-21 14:30:59", "2023-06-21 14:00:05"));
        assertEquals(0, TimeUtil.getDistanceMin("2023-06-21 14:30:05", "2023-06-21 14:30:50"));
        // Crossing midnight, 23:30 to 00:31 the next day is 61 minutes.
        assertEquals(61, TimeUtil.getDistanceMin("2023-06-21 23:30:00", "2023-06-22 00:31:00"));
        // An impossible month, day and hour give -1.
        assertEquals(-1, TimeUtil.getDistanceMin("2023-13-45 99:00:00", "2023-06-21 14:30:05"));
    }

    @Test
    public void stringDateSortsAsText() {
        Calendar c = Calendar.getInstance();
        c.set(2023, Calendar.JUNE, 1, 9, 5, 7);
        String morning = TimeUtil.getStringDate(c.getTime());
        assertEquals("2023-06-01 09:05:07", morning);
        c.set(2023, Calendar.JUNE, 1, 13, 0, 0);
        assertTrue(morning.compareTo(TimeUtil.getStringDate(c.getTime())) < 0);
        assertEquals(19, TimeUtil.getStringDate(null).length());
    }
}
