/*
 * Message pairing a ContactListProto, a TimestampProto cursor and a token string; it is the
 * element type of SuggestionListProto.items, and all its operations go through dispatch.
 */
package unnamed;

public final class ResultProto extends ProtoMessage2<ResultProto, MessageBuilder> implements ProtoMessageOrBuilder {
    private static volatile MessageParser<ResultProto> parser;
    public static final ResultProto DEFAULT_INSTANCE = new ResultProto();
    public ContactListProto contacts;
    public TimestampProto cursor;
    /**
     * Empty by default; contacts and cursor have no initializers and stay null until set.
     */
    public String token = "";

    static {
        ProtoMessage2.registerDefaultInstance(ResultProto.class, DEFAULT_INSTANCE);
    }

    private ResultProto() { }

    @Override
    protected final Object dispatch(int arg, Object object) {
        // Subtracting one makes operation 1 case 0, which answers byte 1; operation 2 falls to the
        // default and yields null.
        switch (arg - 1) {
            case 0: return (byte) 1;
            case 2: {
                // Three entries, one for each declared field.
                Object[] objects = {"", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3: return new ResultProto();
            case 4: return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5: return DEFAULT_INSTANCE;
            case 6: {
                MessageParser parser = ResultProto.parser;
                if (parser == null) {
                    synchronized (ResultProto.class) {
                        parser = ResultProto.parser;
                        if (parser == null) {
                            parser = new ParserImpl<>(DEFAULT_INSTANCE);
                            ResultProto.parser = parser;
                        }
                    }
                }
                return parser;
            }
            default: return null;
        }
    }
}
