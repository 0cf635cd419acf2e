/*
 * Message whose value field is an untyped Object paired with an int kind. Its schema array names
 * EmptyMessageProto and WrapperProto, and dispatch gives the base class its schema, instances and
 * parser.
 */
package unnamed;

public final class OneofProto extends ProtoMessage2<OneofProto, MessageBuilder> implements ProtoMessageOrBuilder {
    private static volatile MessageParser<OneofProto> parser;
    public static final OneofProto DEFAULT_INSTANCE = new OneofProto();
    /**
     * Null on a new message; because it is typed Object, code that reads it must check its runtime
     * class before casting.
     */
    public Object value;
    public int kind = 0;

    static {
        // Relies on DEFAULT_INSTANCE being built first, which holds because it is declared above
        // this block.
        ProtoMessage2.registerDefaultInstance(OneofProto.class, DEFAULT_INSTANCE);
    }

    private OneofProto() { }

    @Override
    protected final Object dispatch(int arg, Object object) {
        switch (arg - 1) {
            case 0: return (byte) 1;
            case 2: {
                // Four entries: two strings followed by the two nested message classes.
                Object[] objects = {"", "", EmptyMessageProto.class, WrapperProto.class};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3: return new OneofProto();
            case 4: return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5: return DEFAULT_INSTANCE;
            case 6: {
                MessageParser parser = OneofProto.parser;
                if (parser == null) {
                    synchronized (OneofProto.class) {
                        parser = OneofProto.parser;
                        if (parser == null) {
                            parser = new ParserImpl<>(DEFAULT_INSTANCE);
                            OneofProto.parser = parser;
                        }
                    }
                }
                return parser;
            }
            default: return null;
        }
    }
}
