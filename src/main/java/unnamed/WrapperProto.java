/*
 * Message holding one nested NameProto. OneofProto lists this class in its schema array, and
 * dispatch gives the base class its operations.
 */
package unnamed;

public final class WrapperProto extends ProtoMessage2<WrapperProto, MessageBuilder> implements ProtoMessageOrBuilder {
    private static volatile MessageParser<WrapperProto> parser;
    public static final WrapperProto DEFAULT_INSTANCE = new WrapperProto();
    /**
     * Null until set, since it has no initializer.
     */
    public NameProto wrapped;

    static {
        // Ties the default instance to this class in ProtoMessage2 as soon as the class loads.
        ProtoMessage2.registerDefaultInstance(WrapperProto.class, DEFAULT_INSTANCE);
    }

    private WrapperProto() { }

    @Override
    protected final Object dispatch(int arg, Object object) {
        // Operation codes shift down by one: for example, 6 returns DEFAULT_INSTANCE and 7 returns
        // the parser, which is made once under the class lock.
        switch (arg - 1) {
            case 0: return (byte) 1;
            case 2: {
                Object[] objects = {""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3: return new WrapperProto();
            case 4: return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5: return DEFAULT_INSTANCE;
            case 6: {
                MessageParser parser = WrapperProto.parser;
                if (parser == null) {
                    synchronized (WrapperProto.class) {
                        parser = WrapperProto.parser;
                        if (parser == null) {
                            parser = new ParserImpl<>(DEFAULT_INSTANCE);
                            WrapperProto.parser = parser;
                        }
                    }
                }
                return parser;
            }
            default: return null;
        }
    }
}
