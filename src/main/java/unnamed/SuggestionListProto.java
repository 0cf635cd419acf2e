/*
 * Message with paging flags, a ContactListProto header, title and subtitle strings, and a repeated
 * list of ResultProto items; dispatch answers the base class's operation codes.
 */
package unnamed;

public final class SuggestionListProto extends ProtoMessage2<SuggestionListProto, MessageBuilder> implements ProtoMessageOrBuilder {
    private static volatile MessageParser<SuggestionListProto> parser;
    public static final SuggestionListProto DEFAULT_INSTANCE = new SuggestionListProto();
    public boolean hasMore;
    public ContactListProto header;
    public boolean complete;
    public String title = "";
    public String subtitle = "";
    /**
     * Every new message starts with the same shared empty list; the raw ProtoList cast lets that
     * one instance stand in for a list of ResultProto.
     */
    public ProtoList<ResultProto> items = (ProtoList<ResultProto>) (ProtoList) EmptyList.INSTANCE;

    static {
        ProtoMessage2.registerDefaultInstance(SuggestionListProto.class, DEFAULT_INSTANCE);
    }

    private SuggestionListProto() { }

    @Override
    protected final Object dispatch(int arg, Object object) {
        switch (arg - 1) {
            case 0: return (byte) 1;
            case 2: {
                // ResultProto.class is listed as the element type of items.
                Object[] objects = {"", "", "", "", "", ResultProto.class, ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3: return new SuggestionListProto();
            case 4: return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5: return DEFAULT_INSTANCE;
            case 6: {
                // Builds one parser on first need: a fast volatile read, then a locked recheck, so
                // two concurrent first calls do not each build a parser.
                MessageParser parser = SuggestionListProto.parser;
                if (parser == null) {
                    synchronized (SuggestionListProto.class) {
                        parser = SuggestionListProto.parser;
                        if (parser == null) {
                            parser = new ParserImpl<>(DEFAULT_INSTANCE);
                            SuggestionListProto.parser = parser;
                        }
                    }
                }
                return parser;
            }
            default: return null;
        }
    }
}
