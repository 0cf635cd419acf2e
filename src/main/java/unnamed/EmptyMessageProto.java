/*
 * Message type with no fields, named in OneofProto's schema array. Like the other messages here,
 * it exposes every operation through dispatch and keeps one registered default instance and one
 * lazily built parser.
 */
package unnamed;

public final class EmptyMessageProto extends ProtoMessage2<EmptyMessageProto, MessageBuilder> implements ProtoMessageOrBuilder {
    public static final EmptyMessageProto DEFAULT_INSTANCE = new EmptyMessageProto();
    private static volatile MessageParser<EmptyMessageProto> parser;

    static {
        ProtoMessage2.registerDefaultInstance(EmptyMessageProto.class, DEFAULT_INSTANCE);
    }

    private EmptyMessageProto() { }

    @Override
    protected final Object dispatch(int arg, Object obj) {
        switch (arg - 1) {
            case 0: return (byte) 1;
            // No objects array is passed, since the class declares no fields to describe.
            case 2: return newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
            case 3: return new EmptyMessageProto();
            case 4: return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5: return DEFAULT_INSTANCE;
            case 6: {
                // Reads the volatile field once outside the lock, so only a null result pays for
                // synchronization. The recheck inside the lock stops a second parser from being
                // built.
                MessageParser parser = EmptyMessageProto.parser;
                if (parser == null) {
                    synchronized (EmptyMessageProto.class) {
                        parser = EmptyMessageProto.parser;
                        if (parser == null) {
                            parser = new ParserImpl<>(DEFAULT_INSTANCE);
                            EmptyMessageProto.parser = parser;
                        }
                    }
                }
                return parser;
            }
            default: return null;
        }
    }
}
