/*
 * Message with a single name string, wrapped by WrapperProto. dispatch answers the base class's
 * operation codes and returns null for any code it does not handle.
 */
package unnamed;

public final class NameProto extends ProtoMessage2<NameProto, MessageBuilder> implements ProtoMessageOrBuilder {
    private static volatile MessageParser<NameProto> parser;
    public static final NameProto DEFAULT_INSTANCE = new NameProto();
    /**
     * Never null on a new message, because it starts as the empty string.
     */
    public String name = "";

    static {
        ProtoMessage2.registerDefaultInstance(NameProto.class, DEFAULT_INSTANCE);
    }

    /**
     * Private, so instances come only from DEFAULT_INSTANCE and dispatch operation 4.
     */
    private NameProto() { }

    @Override
    protected final Object dispatch(int arg, Object object) {
        // Example: dispatch(5, x) reaches case 4 and returns a MessageBuilder over
        // DEFAULT_INSTANCE; dispatch(2, x) matches no case and returns null. The second argument
        // is never read.
        switch (arg - 1) {
            case 0: return (byte) 1;
            case 2: {
                Object[] objects = {""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3: return new NameProto();
            case 4: return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5: return DEFAULT_INSTANCE;
            case 6: {
                MessageParser parser = NameProto.parser;
                if (parser == null) {
                    synchronized (NameProto.class) {
                        parser = NameProto.parser;
                        if (parser == null) {
                            parser = new ParserImpl<>(DEFAULT_INSTANCE);
                            NameProto.parser = parser;
                        }
                    }
                }
                return parser;
            }
            default: return null;
        }
    }
}
