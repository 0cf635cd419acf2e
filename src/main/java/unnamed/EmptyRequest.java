/*
 * Declares a message type with no fields, so newMessageInfo receives null instead of an object
 * array. Every other dynamicMethod case matches the populated message types, and the static block
 * registers its default instance.
 */
package unnamed;

public final class EmptyRequest extends ProtoMessage2<EmptyRequest, MessageBuilder> implements MessageOrBuilder {
    private static volatile Parser<EmptyRequest> PARSER;
    public static final EmptyRequest DEFAULT_INSTANCE;

    private EmptyRequest() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Method 4 creates a new empty instance and method 6 returns the registered
        // DEFAULT_INSTANCE; method 2 falls to default and yields null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", null);
            case 3:
                return new EmptyRequest();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is built once from DEFAULT_INSTANCE and cached in the volatile field.
                Parser<EmptyRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (EmptyRequest.class) {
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
        EmptyRequest defaultInstance = new EmptyRequest();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage2.registerDefaultInstance(EmptyRequest.class, DEFAULT_INSTANCE);
    }
}
