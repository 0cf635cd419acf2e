/*
 * Checks that EolDates takes its end date from the EOL_DATE flag, reports EolLevel.EOL under the
 * default flags, and sets its private warning dates 30 and 90 days before that end.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EolDatesTest {

    @Test
    public void defaultFlagsPutTheAppAtEndOfLife() throws Exception {
        // The flag itself parses (it is not the fallback that sets the date) to 2021-07-08.
        Calendar expected = Calendar.getInstance();
        // clear() zeroes every field, including time of day. Calendar months count from zero.
        expected.clear();
        expected.set(2021, 6, 8);
        assertEquals(expected.getTime(), DateFormat.getDateInstance(DateFormat.SHORT, Locale.US).parse(EolFlags.EOL_DATE.get()));
        assertEquals(expected.getTime(), EolDates.eolDate);

        assertEquals(EolLevel.EOL, EolDates.getEolLevel());
    }

    @Test
    public void thresholdsStandThirtyAndNinetyDaysBeforeTheEnd() throws Exception {
        long end = EolDates.eolDate.getTime();
        assertEquals(end - TimeUnit.DAYS.toMillis(30), threshold("eolUnder30Date"));
        assertEquals(end - TimeUnit.DAYS.toMillis(90), threshold("eolUnder90Date"));
    }

    /**
     * Reads a private static Date field of EolDates by reflection, so renaming that field breaks
     * this test.
     */
    private static long threshold(String name) throws Exception {
        Field field = EolDates.class.getDeclaredField(name);
        field.setAccessible(true);
        return ((Date) field.get(null)).getTime();
    }
}
