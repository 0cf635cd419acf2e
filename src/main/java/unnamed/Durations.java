package unnamed;

import java.util.Formatter;
import java.util.concurrent.TimeUnit;

public final class Durations {
    /** m:ss, or h:mm:ss from an hour on, written through the formatter into its builder. */
    public static String formatElapsedTime(StringBuilder builder, Formatter formatter, long millis) {
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis);
        builder.setLength(0);
        if (seconds >= 3600) {
            formatter.format("%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        } else {
            formatter.format("%d:%02d", seconds / 60, seconds % 60);
        }
        return builder.toString();
    }

    private Durations() {
    }
}
