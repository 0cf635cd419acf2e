/*
 * A single-field message carrying an int limit, zero until set. DEFAULT_INSTANCE is registered in
 * the static block when the class loads. dynamicMethod gives the base class a one-entry message
 * info, fresh instances, builders, the default instance and a cached parser.
 */
package unnamed;

public final class SearchLimit extends ProtoMessage2<SearchLimit, MessageBuilder> implements MessageOrBuilder {
    private static volatile Parser<SearchLimit> PARSER;
    public static final SearchLimit DEFAULT_INSTANCE = new SearchLimit();
    /**
     * No bounds are applied here; zero and negative values are stored as given.
     */
    public int limit;

    private SearchLimit() {
    }

    static {
        ProtoMessage2.registerDefault(SearchLimit.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {""};
                return buildMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new SearchLimit();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<SearchLimit> parser = PARSER;
                if (parser == null) {
                    synchronized (SearchLimit.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }

}
