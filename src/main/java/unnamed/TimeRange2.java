/*
 * Holds a long start and a long end as public fields of one message, both 0 until set; nothing
 * here checks that start comes before end. dynamicMethod answers the numbered requests against the
 * registered default.
 */
package unnamed;

public final class TimeRange2 extends ProtoMessage2<TimeRange2, MessageBuilder> implements MessageOrBuilder {
    private static volatile Parser<TimeRange2> PARSER;

    public static final TimeRange2 DEFAULT_INSTANCE = new TimeRange2();

    public long start;
    public long end;

    private TimeRange2() {
    }

    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = new Object[]{
                        "",
                        ""
                };
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new TimeRange2();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser<TimeRange2> parser = PARSER;
                // Only a null PARSER sends the thread into the lock; once set, every later request
                // returns it without locking.
                if (parser == null) {
                    synchronized (TimeRange2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            // Request 2 shifts to 1, which has no case, so it returns null here along with every
            // number below 1 or above 7.
            default:
                return null;
        }
    }

    static {
        registerDefaultInstance(TimeRange2.class, DEFAULT_INSTANCE);
    }
}
