/*
 * A protobuf-lite style message for a video's stream URL and status. dynamicMethod answers
 * numbered requests for instances, builders, the default instance and a lazily made parser. The
 * default instance is registered as the class loads.
 */
package unnamed;

/** A video's stream: its URL and its StreamStatus number. */
public final class StreamInfo extends ProtoMessage2<StreamInfo, MessageBuilder> implements MessageOrBuilder {
    public static final StreamInfo DEFAULT_INSTANCE = new StreamInfo();
    private static volatile Parser<StreamInfo> PARSER;
    public String url = "";
    /**
     * A StreamStatus number kept as an int: 0 is unspecified and 1 is success.
     * StreamStatus.forNumber gives null for any other value.
     */
    public int status;

    static {
        ProtoMessage2.registerDefaultInstance(StreamInfo.class, DEFAULT_INSTANCE);
    }

    private StreamInfo() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Shifted to 0-based cases, so request 2 maps to none and returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new StreamInfo();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<StreamInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (StreamInfo.class) {
                        // Read again inside the lock so only one parser is built. The volatile
                        // field publishes it fully constructed.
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
