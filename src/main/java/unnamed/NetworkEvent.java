/*
 * Defines the network event message on the ProtoMessage2 base, with its fields at Java defaults
 * until set: contextInfo null and networkType 0. The base class reaches the shared default
 * instance, new instances, builders and the parser through dynamicMethod, which maps each method
 * code minus one to a case.
 */
package unnamed;

/**
 * One network request the app made, as the network metric records it: where the app stood
 * (contextInfo) and the kind of network it went over (NetworkTypes).
 */
public final class NetworkEvent extends ProtoMessage2<NetworkEvent, MessageBuilder> implements MessageOrBuilder {
    public static final NetworkEvent DEFAULT_INSTANCE = new NetworkEvent();
    private static volatile Parser<NetworkEvent> PARSER;
    public ContextInfo contextInfo;
    public int networkType;

    static {
        ProtoMessage2.registerDefaultInstance(NetworkEvent.class, DEFAULT_INSTANCE);
    }

    private NetworkEvent() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Codes with no case, such as 2 or any above 7, return null rather than throwing.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new NetworkEvent();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Locked lazy creation keeps at most one ParserImpl in PARSER, and the volatile
                // field lets later callers skip the lock.
                Parser<NetworkEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (NetworkEvent.class) {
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
