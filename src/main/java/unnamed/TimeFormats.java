package unnamed;

import java.text.DateFormat;
import java.util.concurrent.TimeUnit;

public final class TimeFormats {
    public static final int DEFAULT_FORMAT = TimeFormatter.CURRENT_YEAR;

    /** The time in the first style when it falls in the given year, else in the second. */
    public static String format(long time, TimeUnit unit, int year, DateStyle sameYear, DateStyle otherYear) {
        return TimeFormatter.formatTimestampByYear(time, unit, year,
                DateFormat.getDateInstance(sameYear.style), DateFormat.getDateInstance(otherYear.style));
    }

    private TimeFormats() {
    }
}
