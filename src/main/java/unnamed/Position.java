/*
 * Holds two floats, width and height, as a message; both are 0 on a new instance and the default.
 * dynamicMethod answers Message's numbered requests for info, instances, builders, the default or
 * the parser.
 */
package unnamed;

public final class Position extends Message<Position, MessageBuilder> implements MessageOrBuilder {
    public static final Position DEFAULT_INSTANCE;
    public float width;
    public float height;
    private static volatile Parser<Position> PARSER;

    private Position() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object argument) {
        // Example: method 6 gives case 5 and returns DEFAULT_INSTANCE itself, not a copy; method 7
        // gives case 6 and returns the parser.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new Position();
            case 4:
                return new MessageBuilder<Position>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    // Locking on Position.class keeps this parser separate from other message
                    // classes' locks while still serialising creation.
                    synchronized (Position.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }

                        return parser;
                    }
                }

                return parser;
            default:
                return null;
        }
    }

    static {
        Position instance = new Position();
        DEFAULT_INSTANCE = instance;
        Message.registerDefaultInstance(Position.class, instance);
    }
}
