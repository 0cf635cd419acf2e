package unnamed;

/** The detail side of a person builder: the config it builds for, and the account and time its items carry. */
public final class DetailData {
    public final ParcelableRef config;
    public final String accountName;
    public final long timestamp;

    public DetailData(ParcelableRef config, String accountName, long timestamp) {
        this.config = config;
        this.accountName = accountName;
        this.timestamp = timestamp;
    }
}
