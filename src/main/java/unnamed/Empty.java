/*
 * Message with no fields; its info call passes a null object array, and it otherwise follows the
 * same dynamicMethod dispatch as the other message types.
 */
package unnamed;

public final class Empty extends ProtoMessage2<Empty, MessageBuilder> implements MessageOrBuilder {
    private Empty() {
        ProtoArrayList<Object> empty = ProtoArrayList.EMPTY;
    }

    @Override
    protected final Object dynamicMethod(int arg, Object input) {
        // Selector minus one picks the result: arg 1 gives byte 1, 3 the info, 4 a new instance, 5
        // a builder, 6 the shared default, 7 the parser, anything else null.
        switch (arg - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", null);
            case 3:
                return new Empty();
            case 4:
                return new MessageBuilder<Empty>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<Empty> parser = PARSER;
                if (parser == null) {
                    synchronized (Empty.class) {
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

    private static volatile Parser<Empty> PARSER;
    /**
     * Assigned before the static block registers it, since static initializers run in text order.
     */
    public static final Empty DEFAULT_INSTANCE = new Empty();

    static {
        ProtoMessage2.registerDefaultInstance(Empty.class, DEFAULT_INSTANCE);
    }
}
