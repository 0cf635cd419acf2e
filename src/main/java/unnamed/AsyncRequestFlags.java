package unnamed;

/** Whether top-N requests answer from the cache while the network request runs. */
public final class AsyncRequestFlags {
    public static boolean enabled() {
        return true;
    }

    private AsyncRequestFlags() {
    }
}
