/*
 * Defines a second field-less message type, built the same way as EmptyRequest. It passes null
 * instead of an object array to newMessageInfo, creates its parser lazily and registers a default
 * instance during class initialisation.
 */
package unnamed;

public final class EmptyResponse extends ProtoMessage2<EmptyResponse, MessageBuilder> implements MessageOrBuilder {
    private static volatile Parser<EmptyResponse> PARSER;
    public static final EmptyResponse DEFAULT_INSTANCE;

    private EmptyResponse() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Switches on method minus one; for example method 5 lands on case 4 and returns a builder
        // seeded with DEFAULT_INSTANCE.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", null);
            case 3:
                return new EmptyResponse();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<EmptyResponse> parser = PARSER;
                if (parser == null) {
                    // Locks on the class object and re-reads PARSER, so only the first thread
                    // through constructs the parser.
                    synchronized (EmptyResponse.class) {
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

    static {
        EmptyResponse defaultInstance = new EmptyResponse();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage2.registerDefaultInstance(EmptyResponse.class, DEFAULT_INSTANCE);
    }
}
