/*
 * Stores one encoded autocomplete event: a core named value, point data, flags and a thread id,
 * alongside a bit field. As with the other messages, a static default instance is registered when
 * the class loads, and dynamicMethod answers numbered requests from the base class, building the
 * parser only once.
 */
package unnamed;

/** One encoded autocomplete event: its core values, data points, flags and thread. */
public final class EventRecord extends ProtoMessage2<EventRecord, MessageBuilder> implements MessageOrBuilder {
    public static final EventRecord DEFAULT_INSTANCE = new EventRecord();
    private static volatile Parser<EventRecord> PARSER;
    public int fieldBits;
    public NamedValue core;
    public PointInfo pointInfo;
    public FlagsMessage flags;
    public int threadId;

    static {
        ProtoMessage2.registerDefaultInstance(EventRecord.class, DEFAULT_INSTANCE);
    }

    private EventRecord() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // method minus one selects the case, so method 4 (case 3) builds a new record and method 6
        // (case 5) returns DEFAULT_INSTANCE itself.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new EventRecord();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Lazy parser creation: the synchronized recheck guarantees at most one ParserImpl
                // is ever stored, even under concurrent first calls.
                Parser<EventRecord> parser = PARSER;
                if (parser == null) {
                    synchronized (EventRecord.class) {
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
