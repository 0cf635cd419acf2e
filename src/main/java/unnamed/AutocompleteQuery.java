/*
 * A message holding a query string and a repeated list of source names, with one shared default
 * instance registered when the class loads. The base class reaches this type through
 * dynamicMethod. That method maps an integer code to an initialization byte, the message info, a
 * fresh instance, a builder, the default instance or a parser built on first request.
 */
package unnamed;

public final class AutocompleteQuery extends ProtoMessage2<AutocompleteQuery, MessageBuilder> implements MessageOrBuilder {
    private static volatile Parser<AutocompleteQuery> PARSER;
    public static final AutocompleteQuery DEFAULT_INSTANCE = new AutocompleteQuery();
    public String query = "";
    /**
     * Starts as the shared empty list. The cast through raw ProtoList lets it be typed as a list
     * of strings.
     */
    public ProtoList<String> sourceNames = (ProtoList<String>) (ProtoList) EmptyList.EMPTY;

    private AutocompleteQuery() {
    }

    static {
        ProtoMessage2.registerDefault(AutocompleteQuery.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        // Codes are shifted by one. For example, i = 7 lands in case 6, the parser, while i = 2 or
        // any unlisted code returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", ""};
                return buildMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new AutocompleteQuery();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<AutocompleteQuery> parser = PARSER;
                if (parser == null) {
                    synchronized (AutocompleteQuery.class) {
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
