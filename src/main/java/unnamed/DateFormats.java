package unnamed;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/** Dates of this year show without the year; others with it. */
public final class DateFormats {
    public static final DateFormat shortDateFormat = new SimpleDateFormat(
            android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), "MMMd"), Locale.getDefault());
    public static final DateFormat fullDateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);

    private DateFormats() {
    }
}
