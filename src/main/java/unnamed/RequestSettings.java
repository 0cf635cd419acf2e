/*
 * Protobuf-style message for the sender fields of a people request. The constructor starts its
 * four strings empty rather than null, and dynamicMethod serves the runtime's requests for an
 * instance, a builder, the default instance and the parser.
 */
package unnamed;

/**
 * Who sends a people request: the client's package and id, the account it asks for, the client's
 * session and the affinity ranking it wants (0 unset).
 */
public final class RequestSettings extends ProtoMessage2<RequestSettings, MessageBuilder> implements MessageOrBuilder {
    public static final RequestSettings DEFAULT_INSTANCE;
    private static volatile Parser<RequestSettings> parser;
    public String packageName;
    public String clientId;
    public String accountName;
    public String sessionId;
    public int affinityType;

    private RequestSettings() {
        this.packageName = "";
        this.clientId = "";
        this.accountName = "";
        this.sessionId = "";
    }

    @Override
    protected final Object dynamicMethod(int n, Object o) {
        // Operation n maps to case n - 1: 4 gives a fresh instance, 5 a builder on the default, 6
        // the default, 7 the lazily made parser, and unlisted values null.
        switch (n - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new RequestSettings();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser<RequestSettings> p = parser;
                if (p == null) {
                    synchronized (RequestSettings.class) {
                        p = parser;
                        if (p == null) {
                            p = new ParserImpl<>(DEFAULT_INSTANCE);
                            parser = p;
                        }
                    }
                }
                return p;
            }
            default:
                return null;
        }
    }

    static {
        // DEFAULT_INSTANCE is created and registered in one step here, at the end of class
        // initialization.
        ProtoMessage2.registerDefaultInstance(RequestSettings.class, DEFAULT_INSTANCE = new RequestSettings());
    }
}
