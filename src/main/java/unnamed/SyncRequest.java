/*
 * A message carrying one snapshot list, with the same dynamicMethod scheme as the other messages:
 * the default instance, new instances, builders and one parser built on first use and then shared.
 */
package unnamed;

/** What a people sync brings back: the snapshot of the synced items and their scales. */
public final class SyncRequest extends ProtoMessage2<SyncRequest, MessageBuilder> implements MessageOrBuilder {
    public static final SyncRequest DEFAULT_INSTANCE = new SyncRequest();
    private static volatile Parser<SyncRequest> PARSER;
    /**
     * The constructor leaves this unset, so the default instance carries a null snapshot.
     */
    public SnapshotList snapshot;

    static {
        ProtoMessage2.registerDefaultInstance(SyncRequest.class, DEFAULT_INSTANCE);
    }

    private SyncRequest() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Method 1 maps to case 0 and returns 1 as a byte; method 3 gets message info built from
        // an empty string and no objects.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new SyncRequest();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<SyncRequest> parser = PARSER;
                if (parser == null) {
                    // Reading PARSER again inside the lock keeps a thread that lost the race from
                    // replacing the parser another thread just stored.
                    synchronized (SyncRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
