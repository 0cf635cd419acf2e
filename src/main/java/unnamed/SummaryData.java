package unnamed;

/** The summary side of a person builder: the config it builds for, and the account and time its items carry. */
public final class SummaryData {
    public final ParcelableRef config;
    public final String accountName;
    public final long timestamp;

    private SummaryData(ParcelableRef config, String accountName, long timestamp) {
        this.config = config;
        this.accountName = accountName;
        this.timestamp = timestamp;
    }

    public static SummaryData create(ParcelableRef config, String accountName, long timestamp) {
        return new SummaryData(config, accountName, timestamp);
    }
}
