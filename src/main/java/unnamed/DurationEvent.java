/*
 * Holds one counted autocomplete event as four int fields and answers the message runtime through
 * dynamicMethod. It returns a shared default, fresh instances, builders seeded from the default,
 * and a parser made on first request.
 */
package unnamed;

/** A counted autocomplete event: its type, the count and an optional extra value. */
public final class DurationEvent extends ProtoMessage2<DurationEvent, MessageBuilder> implements MessageOrBuilder {
    public static final DurationEvent DEFAULT_INSTANCE = new DurationEvent();
    private static volatile Parser<DurationEvent> PARSER;
    public int bitField0;
    public int type;
    public int value;
    public int extra;

    static {
        // DEFAULT_INSTANCE is assigned before this block runs, since static initializers go in
        // textual order.
        ProtoMessage2.registerDefaultInstance(DurationEvent.class, DEFAULT_INSTANCE);
    }

    private DurationEvent() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Shifting by one makes case 4 serve method 5, which returns a builder; method 2 has no
        // case.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new DurationEvent();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<DurationEvent> parser = PARSER;
                if (parser == null) {
                    // The second null check inside the lock lets a thread that lost the race take
                    // the parser the winner stored.
                    synchronized (DurationEvent.class) {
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
}
