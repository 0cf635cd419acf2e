package unnamed;

import java.util.concurrent.TimeUnit;

public final class DurationConverter {
    /** A duration message (whole seconds) in milliseconds. */
    public static long toMillis(ExtraMessage duration) {
        return TimeUnit.SECONDS.toMillis(duration.seconds);
    }

    private DurationConverter() {
    }
}
