package unnamed;

import java.util.function.Supplier;

/** Whether the people cache matches queries through its token index. */
public final class IndexingFlags {
    private static final IndexingFlags VALUES = new IndexingFlags();
    public static final Supplier<IndexingFlags> INSTANCE = () -> VALUES;

    public final boolean useIndexedMatcher() {
        return true;
    }
}
