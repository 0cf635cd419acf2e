/*
 * Pairs a name string and an int bit word with two nested messages of types ItemDetail and
 * ItemRecord, and passes four empty-string entries to newMessageInfo. Generic requests go through
 * dynamicMethod. The static block registers the default instance that builders and the parser are
 * created from.
 */
package unnamed;

public final class NamedItem extends ProtoMessage2<NamedItem, MessageBuilder> implements MessageOrBuilder {
    private static volatile Parser<NamedItem> PARSER;
    public static final NamedItem DEFAULT_INSTANCE;

    private NamedItem() {
    }

    public int fieldBits;
    /**
     * Starts as the empty string rather than null, so a new instance's name never needs a null
     * check.
     */
    public String name = "";
    public ItemDetail detail;
    public ItemRecord record;

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Method 4 returns a new NamedItem; method 2 and values above 7 return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{
                        "",
                        "",
                        "",
                        ""
                });
            case 3:
                return new NamedItem();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<NamedItem> parser = PARSER;
                if (parser == null) {
                    synchronized (NamedItem.class) {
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

    static {
        NamedItem defaultInstance = new NamedItem();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage2.registerDefaultInstance(NamedItem.class, DEFAULT_INSTANCE);
    }
}
