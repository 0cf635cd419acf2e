package unnamed;

import java.util.Comparator;

/** Orders counted metrics so the ones with the highest limit come last. */
public final class DispatchOrder {
    // An entry without a limit sorts first.
    public static final Comparator<ConfigHolder> BY_PRIORITY = (a, b) -> Integer.compare(
            a.limit == null ? Integer.MIN_VALUE : a.limit, b.limit == null ? Integer.MIN_VALUE : b.limit);

    private DispatchOrder() {
    }
}
