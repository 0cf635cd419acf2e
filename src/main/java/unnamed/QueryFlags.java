package unnamed;

import java.util.function.Supplier;

/** People autocomplete query settings. */
public final class QueryFlags {
    private static final QueryFlags VALUES = new QueryFlags();
    public static final Supplier<QueryFlags> INSTANCE = () -> VALUES;

    /** Whether a lookup query is cut to maxQueryLength characters after trimming. */
    public final boolean truncateQuery() {
        return true;
    }

    public final long maxQueryLength() {
        return 256L;
    }

    /** Whether merged results sort by the alternate order rather than the default one. */
    public static boolean useAlternateOrder() {
        return false;
    }
}
