package unnamed;

/**
 * Who makes a people call and for which account: the client's package, id (or the client config
 * naming it), session and ranking settings (sent in the request), the account and the deadline the
 * call gets.
 */
public final class RequestContext {
    public final String packageName;
    public final String clientId;
    public final long deadline;
    public final AccountKey accountKey;
    public final ParcelableRef settings;
    public final EventConfig clientConfig;
    public final String sessionInfo;

    RequestContext(RequestContextBuilder builder) {
        this.packageName = builder.packageName;
        this.clientId = builder.clientId;
        this.deadline = builder.deadline;
        this.accountKey = builder.accountKey;
        this.settings = builder.settings;
        this.clientConfig = builder.clientConfig;
        this.sessionInfo = builder.sessionInfo;
    }

    public static RequestContextBuilder builder() {
        return new RequestContextBuilder();
    }
}
