/*
 * Holds a slot int, three long values and a repeat count, with no presence word, and passes five
 * empty-string entries to newMessageInfo. ConfigMessage and NamedValue each hold a TimeSpan field.
 * dynamicMethod builds instances, builders and the parser from the registered default instance.
 */
package unnamed;

public final class TimeSpan extends ProtoMessage2<TimeSpan, MessageBuilder> implements MessageOrBuilder {
    private static volatile Parser<TimeSpan> PARSER;
    public static final TimeSpan DEFAULT_INSTANCE;

    private TimeSpan() {
    }

    public int slot;
    public long startMs;
    public long endMs;
    public long durationMs;
    public int repeatCount;

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Method 2 has no case and returns null, the same as any value past 7.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{
                        "",
                        "",
                        "",
                        "",
                        ""
                });
            case 3:
                return new TimeSpan();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<TimeSpan> parser = PARSER;
                if (parser == null) {
                    // Entering the lock only while PARSER is null keeps the common path to one
                    // volatile read.
                    synchronized (TimeSpan.class) {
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
        TimeSpan defaultInstance = new TimeSpan();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage2.registerDefaultInstance(TimeSpan.class, DEFAULT_INSTANCE);
    }
}
