package unnamed;

/** A video's duration message in milliseconds, as DurationConverter reads it. */
public final class DurationUtil {
    public static long toMillis(ExtraMessage duration) {
        return DurationConverter.toMillis(duration);
    }

    private DurationUtil() {
    }
}
