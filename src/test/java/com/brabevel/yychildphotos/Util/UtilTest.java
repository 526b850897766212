/*
 * Checks TimeUtils.dateToWeek on known dates and bad text, and that RandomUtil reaches both ends
 * of its range.
 */
package com.brabevel.yychildphotos.Util;

import static org.junit.Assert.*;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class UtilTest {

    @Test
    public void dateToWeek() {
        assertEquals("星期四", TimeUtils.dateToWeek("2026-12-17"));
        // Sunday and Saturday hit the first and last entries of WEEKS, indexes 0 and 6.
        assertEquals("星期日", TimeUtils.dateToWeek("2026-12-13"));
        assertEquals("星期六", TimeUtils.dateToWeek("2026-12-19"));
        assertEquals("", TimeUtils.dateToWeek("no date"));
    }

    /** The ad after a new picture is asked for when this gives 2 from 1 to 5. */
    @Test
    public void randomNumCoversBothEnds() {
        Set<Integer> seen = new HashSet<>();
        // The chance of missing one of five values in 1000 draws is about 5 × 0.8^1000, so in
        // practice it never happens.
        for (int i = 0; i < 1000; i++) {
            seen.add(RandomUtil.getRandomNum(1, 5));
        }
        assertEquals(new HashSet<>(java.util.Arrays.asList(1, 2, 3, 4, 5)), seen);
    }
}
