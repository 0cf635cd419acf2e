/*
 * Protobuf-lite message for the client details an autocomplete event carries: type, contact type,
 * device info, version string and code, and source type. The default instance is registered when
 * the class loads, and dynamicMethod answers the runtime's numbered requests with instances, a
 * builder or the lazily created parser.
 */
package unnamed;

/** The client block every autocomplete event carries; presence bits follow the field order. */
public final class ClientInfoProto extends ProtoMessage2<ClientInfoProto, MessageBuilder> implements MessageOrBuilder {
    private static volatile Parser<ClientInfoProto> parser;
    public static final ClientInfoProto DEFAULT_INSTANCE = new ClientInfoProto();
    public int presence;
    public int type;
    public int contactType;
    /**
     * A nested message that stays null until set.
     */
    public DeviceInfo deviceInfo;
    public String version = "";
    public long versionCode;
    public int sourceType;

    static {
        // The field initializer above has already run, so the registered default is never null.
        ProtoMessage2.registerDefaultInstance(ClientInfoProto.class, DEFAULT_INSTANCE);
    }

    private ClientInfoProto() {
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        // Request 1 gives byte 1, 4 a new instance, 5 a builder, 6 the default, 7 the parser; any
        // other number returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new ClientInfoProto();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is built on first request: the lock is taken only when the volatile
                // field is still null, and the second check stops two threads from each creating
                // one.
                Parser<ClientInfoProto> p = parser;
                if (p == null) {
                    synchronized (ClientInfoProto.class) {
                        p = parser;
                        if (p == null) {
                            p = new ParserImpl(DEFAULT_INSTANCE);
                            parser = p;
                        }
                    }
                }
                return p;
            default:
                return null;
        }
    }
}
