/*
 * Message type with no fields of its own. One shared default instance is created and registered
 * when the class loads, and the override a hands the runtime that instance, fresh empty copies,
 * builders and a lazily made parser.
 */
package unnamed;

public final class EmptyMessage2 extends GeneratedMessageLite<EmptyMessage2, MessageBuilder> implements
        MessageLiteOrBuilder {
    public final static EmptyMessage2 DEFAULT_INSTANCE;
    private static volatile Parser<EmptyMessage2> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(EmptyMessage2.class,
                DEFAULT_INSTANCE = new EmptyMessage2());
    }

    private EmptyMessage2() {
    }

    // Answers the message runtime's numbered operations.
    @Override
    protected final Object a(int method, Object arg) {
        // Operation numbers are shifted down by one, so operation 1 hits case 0 and returns the
        // constant 1. Operation 2, and any number outside 1 to 7, falls to default and yields
        // null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
            case 3:
                return new EmptyMessage2();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser;
                if ((parser = PARSER) == null) {
                    synchronized (EmptyMessage2.class) {
                        if ((parser = PARSER) == null) {
                            PARSER = parser = new ParserImpl<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
