package unnamed;

public final class RequestContextBuilder {
    String packageName;
    public String clientId;
    /** Milliseconds a call may take; 0 means no limit. */
    public long deadline;
    AccountKey accountKey;
    ParcelableRef settings;
    public EventConfig clientConfig;
    /** The id of the autocomplete session the request is made for. */
    public String sessionInfo;

    public final void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public final void setAccountKey(AccountKey accountKey) {
        this.accountKey = accountKey;
    }

    public final void setSettings(ParcelableRef settings) {
        this.settings = settings;
    }

    public final RequestContext build() {
        return new RequestContext(this);
    }
}
