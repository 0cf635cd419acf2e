/*
 * Static helpers that turn timestamps and durations into text. A timestamp in any TimeUnit is
 * converted to milliseconds and formatted with a caller-supplied DateFormat. A second variant
 * picks one of two formats depending on whether the timestamp falls in a given calendar year, for
 * example CURRENT_YEAR. Elapsed durations go to Durations through one StringBuilder and Formatter
 * kept in static fields, created on first use and reused by later calls.
 */
package unnamed;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class TimeFormatter
{

    /**
     * Captured once when the class loads, in the default time zone, and not updated afterwards.
     */
    public static final int CURRENT_YEAR;
    private static StringBuilder sharedBuilder;
    private static Formatter sharedFormatter;

    /**
     * Rejects negative values, then converts the value to milliseconds with the given unit before
     * formatting.
     */
    public static String formatTimestamp(long l, TimeUnit timeunit, DateFormat dateformat)
    {
        if(dateformat == null)
            throw new NullPointerException();
        if(timeunit == null)
            throw new NullPointerException();
        ActivityUtils.checkArgument(l >= 0L);
        l = timeunit.toMillis(l);
        return dateformat.format(new Date(l));
    }

    public static String formatTimestampByYear(long l, TimeUnit timeunit, int i, DateFormat dateformat, DateFormat dateformat1)
    {
        if(dateformat == null)
            throw new NullPointerException();
        if(dateformat1 == null)
            throw new NullPointerException();
        if(timeunit == null)
            throw new NullPointerException();
        ActivityUtils.checkArgument(l >= 0L);
        l = timeunit.toMillis(l);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(l);
        // Field 1 is Calendar.YEAR: a timestamp in year i uses the first format, any other year
        // the second.
        if(calendar.get(1) == i)
            return dateformat.format(calendar.getTime());
        else
            return dateformat1.format(calendar.getTime());
    }

    public static String formatElapsedTime(long l)
    {
        // The builder and formatter are created together; the formatter keeps the default locale
        // in effect at that first call.
        if(sharedBuilder == null)
        {
            sharedBuilder = new StringBuilder();
            sharedFormatter = new Formatter(sharedBuilder, Locale.getDefault());
        }
        // Negative durations are clamped to zero.
        l = Math.max(0L, l);
        return Durations.formatElapsedTime(sharedBuilder, sharedFormatter, l);
    }

    static 
    {
        CURRENT_YEAR = Calendar.getInstance().get(1);
    }
}
