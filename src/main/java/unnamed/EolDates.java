/*
 * Works out how close the current time is to an end-of-life date. The static block parses that
 * date from the EOL_DATE flag in US short date style. If parsing fails, it uses a fixed calendar
 * date instead. It then derives the 30-day and 90-day warning thresholds from the date.
 * getEolLevel compares the current time against these and returns NONE whenever the ENABLED flag
 * is off.
 */
package unnamed;

import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class EolDates {
    private static final String TAG;
    private static final Date eolUnder30Date;

    static {
        TAG = EolDates.class.getSimpleName();
        Date date = null;
        try {
            // Style 3 is DateFormat.SHORT, so the flag must hold a US numeric short date. Any
            // other text lands in the catch and the fallback.
            date = DateFormat.getDateInstance(3, Locale.US).parse(EolFlags.EOL_DATE.get());
            String.valueOf(String.valueOf(date)).length();
        }
        catch (ParseException ex) {
            final String tag = EolDates.TAG;
            final String str = String.valueOf(EolFlags.EOL_DATE.get());
            String concat;
            if (str.length() != 0) {
                concat = "Unable to parse EOL flag value as date: ".concat(str);
            }
            else {
                concat = new String("Unable to parse EOL flag value as date: ");
            }
            Log.w(tag, concat);
        }
        if (date != null) {
            EolDates.eolDate = date;
        }
        else {
            final Calendar instance = Calendar.getInstance();
            // clear() zeroes every field first, so the fallback falls at local midnight with no
            // leftover time of day.
            instance.clear();
            instance.set(2021, 6, 8);
            EolDates.eolDate = instance.getTime();
            String.valueOf(String.valueOf(EolDates.eolDate)).length();
        }
        // The thresholds are fixed here from eolDate, so later assignments to the public eolDate
        // do not move them.
        eolUnder30Date = new Date(EolDates.eolDate.getTime() - TimeUnit.DAYS.toMillis(30L));
        eolUnder90Date = new Date(EolDates.eolDate.getTime() - TimeUnit.DAYS.toMillis(90L));
    }

    private static final Date eolUnder90Date;
    /**
     * Has no initializer. Because it is declared after the static block, an initializer added here
     * would run after the block and overwrite the date set there.
     */
    public static Date eolDate;

    public static EolLevel getEolLevel() {
        if (!EolFlags.ENABLED.get().booleanValue()) {
            return EolLevel.NONE;
        }
        final Date date = new Date();
        // after() is strict, so at exactly eolDate the level is still EOL_UNDER_30_DAYS. For
        // example, 45 days before eolDate fails the first two checks and passes the third, which
        // gives EOL_UNDER_90_DAYS.
        if (date.after(EolDates.eolDate)) {
            return EolLevel.EOL;
        }
        if (date.after(EolDates.eolUnder30Date)) {
            return EolLevel.EOL_UNDER_30_DAYS;
        }
        if (date.after(EolDates.eolUnder90Date)) {
            return EolLevel.EOL_UNDER_90_DAYS;
        }
        return EolLevel.NONE;
    }

    private EolDates() {
    }
}
