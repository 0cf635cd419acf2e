/*
 * Protobuf-lite message naming the app and process a metric comes from: device type, package,
 * session and process names, and a version number. A single default instance is created and
 * registered when the class loads, and dynamicMethod hands the runtime the pieces it asks for by
 * number.
 */
package unnamed;

/** The app and process a metric comes from. */
public final class ClientInfo extends ProtoMessage2<ClientInfo, MessageBuilder> implements MessageOrBuilder {
    public static final ClientInfo DEFAULT_INSTANCE = new ClientInfo();
    private static volatile Parser<ClientInfo> PARSER;
    /**
     * Presence bits for the fields that track whether they were set.
     */
    public int bitField0;
    public int deviceType;
    /**
     * Strings start as "" rather than null, so an unset field reads as empty.
     */
    public String packageName = "";
    public String sessionName = "";
    public String processName = "";
    public long version;

    static {
        // Runs after the DEFAULT_INSTANCE initializer above it, so the instance registered is
        // never null.
        ProtoMessage2.registerDefaultInstance(ClientInfo.class, DEFAULT_INSTANCE);
    }

    private ClientInfo() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Requests are numbered from 1: 1 gives byte 1, 3 the message info, 4 a new instance, 5 a
        // builder, 6 the default instance, 7 the parser, and anything else null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ClientInfo();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile field is read once without a lock, then checked again under the
                // class lock, so only one parser is ever created and stored.
                Parser<ClientInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (ClientInfo.class) {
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
