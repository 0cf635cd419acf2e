/*
 * Carries one encoded client event as a message: a fieldBits int, the event type, the parent event
 * record, the client's MainConfig and a list of named items. Loading the class registers the
 * default instance, and dynamicMethod gives the runtime instances, builders, empty message info
 * and one shared parser.
 */
package unnamed;

/** One encoded client event as sent: its type, the event record, the client configuration and its items. */
public final class EventBatch extends ProtoMessage2<EventBatch, MessageBuilder> implements MessageOrBuilder {
    public static final EventBatch DEFAULT_INSTANCE = new EventBatch();
    private static volatile Parser<EventBatch> PARSER;
    public int fieldBits;
    // The batch type minus one.
    public int eventType;
    public EventRecord parent;
    public MainConfig configuration;
    /**
     * Items start as the shared frozen empty list, so adding needs mutableCopyWithCapacity first.
     */
    public ProtoList<NamedItem> items = (ProtoList<NamedItem>) (ProtoList) EmptyList.EMPTY;

    static {
        ProtoMessage2.registerDefaultInstance(EventBatch.class, DEFAULT_INSTANCE);
    }

    private EventBatch() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new EventBatch();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // PARSER is checked again under the class lock, because another thread may have
                // set it between the first read and taking the lock.
                Parser<EventBatch> parser = PARSER;
                if (parser == null) {
                    synchronized (EventBatch.class) {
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
