/*
 * Checks formatElapsedTime on millisecond inputs: negative values show 0:00, and hours appear from
 * one hour on.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ElapsedTimeTextTest {

    @Test
    public void videoDurationsShowMinutesAndSecondsThenHours() {
        assertEquals("0:00", TimeFormatter.formatElapsedTime(-5_000L));
        // 65 999 ms shows 1:05 because the leftover 999 ms is dropped, not rounded.
        assertEquals("1:05", TimeFormatter.formatElapsedTime(65_999L));
        assertEquals("59:59", TimeFormatter.formatElapsedTime(3_599_000L));
        assertEquals("1:02:05", TimeFormatter.formatElapsedTime(3_725_000L));
    }
}
