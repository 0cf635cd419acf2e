/*
 * Pairs a label string with two ints and a nested TimeSpan message, and passes four empty-string
 * entries to newMessageInfo. dynamicMethod serves the generic requests. The default instance
 * created during class initialisation backs the builder and the lazily made parser.
 */
package unnamed;

public final class NamedValue extends ProtoMessage2<NamedValue, MessageBuilder> implements MessageOrBuilder {
    private static volatile Parser<NamedValue> PARSER;
    public static final NamedValue DEFAULT_INSTANCE;

    private NamedValue() {
    }

    public String label = "";
    public int index;
    public int kind;
    /**
     * Null on new instances until a TimeSpan is assigned; label, by contrast, starts as an empty
     * string.
     */
    public TimeSpan nestedItem;

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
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
                return new NamedValue();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // A single volatile read is enough once the parser exists; the locked re-check
                // covers only the first concurrent requests.
                Parser<NamedValue> parser = PARSER;
                if (parser == null) {
                    synchronized (NamedValue.class) {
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
        NamedValue defaultInstance = new NamedValue();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage2.registerDefaultInstance(NamedValue.class, DEFAULT_INSTANCE);
    }
}
