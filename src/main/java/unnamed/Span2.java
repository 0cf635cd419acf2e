/*
 * Message of four ints, start, end, count and kind, dispatched through dynamicMethod like the
 * other message classes here.
 */
package unnamed;

public final class Span2 extends ProtoMessage2<Span2, MessageBuilder> implements MessageOrBuilder {
    public int start;
    public int end;
    public int count;
    public int kind;

    private Span2() {
    }

    @Override
    protected final Object dynamicMethod(int arg, Object input) {
        // Subtracting one maps arg 1 to case 0 (byte 1) and args 3 to 7 to cases 2 to 6; arg 2 and
        // others return null.
        switch (arg - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The info array has seven entries, interleaving FieldNames.START, END and COUNT
                // with literal strings.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", FieldNames.START, "", FieldNames.END, "", FieldNames.COUNT});
            case 3:
                return new Span2();
            case 4:
                return new MessageBuilder<Span2>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<Span2> parser = PARSER;
                if (parser == null) {
                    synchronized (Span2.class) {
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

    private static volatile Parser<Span2> PARSER;
    /**
     * Registered in the static block below, after this assignment has run.
     */
    public static final Span2 DEFAULT_INSTANCE = new Span2();

    static {
        ProtoMessage2.registerDefaultInstance(Span2.class, DEFAULT_INSTANCE);
    }
}
