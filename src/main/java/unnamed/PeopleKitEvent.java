/*
 * Records which fields are set in the presentFields bit word, beside the event type, latency and
 * entry point. Unlike the simplest messages here, dynamicMethod also builds message info and
 * caches one parser for the class.
 */
package unnamed;

/** One logged people-picker event: its type, a latency and where the picker was opened from. */
public final class PeopleKitEvent extends ProtoMessage2<PeopleKitEvent, MessageBuilder> implements MessageOrBuilder {
    public static final PeopleKitEvent DEFAULT_INSTANCE = new PeopleKitEvent();
    private static volatile Parser<PeopleKitEvent> PARSER;
    public int presentFields;
    public int eventType;
    public LatencyMetric latency;
    public EntryPointInfo entryPoint;

    static {
        ProtoMessage2.registerDefaultInstance(PeopleKitEvent.class, DEFAULT_INSTANCE);
    }

    private PeopleKitEvent() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new PeopleKitEvent();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the unlocked read of the volatile field skips the lock
                // once a parser exists, and the second read inside the lock keeps two threads that
                // both saw null from each making and publishing a parser.
                Parser<PeopleKitEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (PeopleKitEvent.class) {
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
