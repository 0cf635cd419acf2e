/*
 * Holds a start page and an end page as two ints, with no presence word and no verifiers, and
 * passes two empty-string entries to newMessageInfo. dynamicMethod answers its generic requests
 * from a default instance registered in the static block.
 */
package unnamed;

public final class PageRange extends ProtoMessage2<PageRange, MessageBuilder> implements MessageOrBuilder {
    private static volatile Parser<PageRange> PARSER;
    public static final PageRange DEFAULT_INSTANCE;

    private PageRange() {
    }

    public int pageStart;
    public int pageEnd;

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Method 3 returns the newMessageInfo result, method 5 a builder and method 7 the shared
        // parser, and unmatched values return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{
                        "",
                        ""
                });
            case 3:
                return new PageRange();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<PageRange> parser = PARSER;
                if (parser == null) {
                    // Synchronising on the class keeps parser creation to one thread at a time.
                    synchronized (PageRange.class) {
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
        PageRange defaultInstance = new PageRange();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage2.registerDefaultInstance(PageRange.class, DEFAULT_INSTANCE);
    }
}
