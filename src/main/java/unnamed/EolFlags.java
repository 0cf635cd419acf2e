package unnamed;

import java.util.function.Supplier;

/**
 * End-of-life flags. Fixed here and read from nowhere else, so no stored value can move or switch
 * off the end of life. The date is the one EolDates falls back to, in the DateFormat.SHORT US form
 * it parses.
 */
public final class EolFlags {
    public static final Supplier<Boolean> ENABLED = () -> Boolean.TRUE;
    public static final Supplier<String> EOL_DATE = () -> "7/8/21";

    private EolFlags() {
    }
}
