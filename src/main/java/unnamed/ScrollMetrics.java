/*
 * Holds three ints and two long offsets, plus a presence word, and gives newMessageInfo seven
 * entries. Two of those entries are verifiers: FieldVerifiers.rangeVerifier, which ColorInfo also
 * uses, and FieldVerifiers.offsetVerifier. Generic requests pass through the dynamicMethod switch,
 * backed by the default instance registered in the static block.
 */
package unnamed;

public final class ScrollMetrics extends ProtoMessage2<ScrollMetrics, MessageBuilder> implements MessageOrBuilder {
    private static volatile Parser<ScrollMetrics> PARSER;
    // Presence bits of the optional fields, set by the event builders.
    public int bitField0;
    public static final ScrollMetrics DEFAULT_INSTANCE;

    private ScrollMetrics() {
    }

    public int widthPx;
    public int heightPx;
    public int depth;
    public long startOffset;
    public long endOffset;

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // For example, method 4 maps to case 3 and returns a new ScrollMetrics whose five fields
        // and presence word are all zero.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "",
                        new Object[]{
                                "",
                                "",
                                FieldVerifiers.rangeVerifier,
                                "",
                                FieldVerifiers.offsetVerifier,
                                "",
                                ""
                        });
            case 3:
                return new ScrollMetrics();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<ScrollMetrics> parser = PARSER;
                if (parser == null) {
                    // The class-level lock, together with a second read of PARSER, keeps two
                    // threads from both constructing a parser on first use.
                    synchronized (ScrollMetrics.class) {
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
        ScrollMetrics defaultInstance = new ScrollMetrics();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage2.registerDefaultInstance(ScrollMetrics.class, DEFAULT_INSTANCE);
    }
}
