package unnamed;

/** Whether a load's decoded bitmap is kept in the memory cache for later requests. */
public final class aob {
    /** One-shot loads: nothing is kept. */
    public static final aob c = new aob(false);

    final boolean cache;

    private aob(boolean cache) {
        this.cache = cache;
    }
}
