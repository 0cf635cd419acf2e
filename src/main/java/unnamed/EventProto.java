/*
 * Describes one people-picker event ready for upload. Its request, client key and client info live
 * in fields whose presence the bit field records. The default instance is registered once the
 * class loads. toBytes gives the serialized form, and dynamicMethod hands the base class the
 * default, new instances, builders and a shared parser made lazily under the class lock.
 */
package unnamed;

/**
 * One people-picker event as it is uploaded: a chip request (bit 1) or a client-logged event
 * (bit 2), with the client block (bit 4) that every event carries.
 */
public final class EventProto extends ProtoMessage2<EventProto, MessageBuilder> implements MessageOrBuilder {
    public static final EventProto DEFAULT_INSTANCE = new EventProto();
    private static volatile Parser<EventProto> PARSER;
    public int presence;
    public RequestProto request;
    public PeopleKitEvent clientKey;
    public ClientInfoProto clientInfo;

    static {
        ProtoMessage2.registerDefaultInstance(EventProto.class, DEFAULT_INSTANCE);
    }

    private EventProto() {
    }

    /**
     * Delegates to the inherited toByteArray, so the bytes follow whatever the message info
     * describes for this type.
     */
    public final byte[] toBytes() {
        return toByteArray();
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                // A fresh empty message on every call, unlike case 5, which always returns the one
                // shared default.
                return new EventProto();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The local copy means the volatile field is read only once on the fast path; the
                // second read under the lock stops a racing thread from replacing a parser already
                // made.
                Parser<EventProto> parser = PARSER;
                if (parser == null) {
                    synchronized (EventProto.class) {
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
