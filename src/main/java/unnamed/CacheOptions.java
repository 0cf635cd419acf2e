package unnamed;

/**
 * How one lookup may use the people cache: the account it reads, how complete the cached data must
 * be before answering (requiredStatus), and how results are grouped and merged (mode).
 */
public final class CacheOptions {
    public final ConfigParcelable account;
    public final CacheStatus requiredStatus;
    public final int grouping;
    public final int mode;

    CacheOptions(ConfigParcelable account, CacheStatus requiredStatus, int grouping, int mode) {
        this.account = account;
        this.requiredStatus = requiredStatus;
        this.grouping = grouping;
        this.mode = mode;
    }

    public static CacheOptionsBuilder newBuilder() {
        return new CacheOptionsBuilder();
    }
}
