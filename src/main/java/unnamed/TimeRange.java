/*
 * TimeRange is a message of three longs, start, end and duration, used as a field by Location,
 * PayloadMap and ResultMap. dynamicMethod answers the numbered operations from the ProtoMessage2
 * base and builds the parser on the first request.
 */
package unnamed;

public final class TimeRange extends ProtoMessage2<TimeRange, MessageBuilder> implements MessageOrBuilder
{
    public static final TimeRange DEFAULT_INSTANCE;
    private static volatile Parser<TimeRange> parser;
    public long start;
    public long end;
    public long duration;
    
    /**
     * All three longs default to 0, so nothing is set here.
     */
    private TimeRange() {
    }
    
    @Override
    protected final Object dynamicMethod(final int n, final Object o) {
        switch (n - 1) {
            case 4: {
                return new MessageBuilder<>(TimeRange.DEFAULT_INSTANCE);
            }
            case 3: {
                // Case 3 (n = 4) returns a new TimeRange with all fields 0.
                return new TimeRange();
            }
            case 2: {
                return ProtoMessage2.newMessageInfo(TimeRange.DEFAULT_INSTANCE, "", new Object[] { "", "", "" });
            }
            case 5: {
                return TimeRange.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser<TimeRange> parser2;
                // Only the first caller to find the field null and win the lock creates the
                // parser; later callers return it without locking.
                if ((parser2 = TimeRange.parser) == null) {
                    synchronized (TimeRange.class) {
                        if ((parser2 = TimeRange.parser) == null) {
                            parser2 = new ParserImpl<>(TimeRange.DEFAULT_INSTANCE);
                            TimeRange.parser = parser2;
                        }
                    }
                }
                return parser2;
            }
            case 0: {
                return (byte)1;
            }
            default: {
                return null;
            }
        }
    }
    
    static {
        ProtoMessage2.registerDefaultInstance(TimeRange.class, DEFAULT_INSTANCE = new TimeRange());
    }
}
