/*
 * A result message holding an int fieldBits, a ScaleList metadata message and a repeated list of
 * SourceResultItem messages. Its message info passes SourceResultItem.class among its entries.
 * Like the other message classes here, it keeps one registered default instance and builds its
 * parser only on the first request.
 */
package unnamed;

public final class SourceSearchResult extends ProtoMessage2<SourceSearchResult, MessageBuilder> implements MessageOrBuilder {
    private static volatile Parser<SourceSearchResult> PARSER;
    public static final SourceSearchResult DEFAULT_INSTANCE = new SourceSearchResult();

    public int fieldBits;
    public ScaleList metadata;
    /**
     * Starts as the shared empty list until items are set.
     */
    public ProtoList<SourceResultItem> items = (ProtoList<SourceResultItem>) (ProtoList) EmptyList.EMPTY;

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", SourceResultItem.class, "", ""};
                return buildMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new SourceSearchResult();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<SourceSearchResult> parser = PARSER;
                if (parser == null) {
                    synchronized (SourceSearchResult.class) {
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

    static {
        ProtoMessage2.registerDefault(SourceSearchResult.class, DEFAULT_INSTANCE);
    }

    /**
     * Private, so instances come only from DEFAULT_INSTANCE and from case 3 of dynamicMethod.
     */
    private SourceSearchResult() {
        ExtensionRegistry2 empty = ExtensionRegistry2.EMPTY;
    }

}
