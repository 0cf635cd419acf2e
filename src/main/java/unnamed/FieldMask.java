/*
 * Holds the list of paths as a message with one shared default instance, registered when the class
 * loads. dynamicMethod serves the message machinery: the request code minus one selects what to
 * return, and any unhandled code yields null.
 */
package unnamed;

/** The paths of an update request that the server is to change; the rest of the sent message is left alone. */
public final class FieldMask extends ProtoMessage2<FieldMask, MessageBuilder> implements MessageOrBuilder {
    public static final FieldMask DEFAULT_INSTANCE = new FieldMask();
    private static volatile Parser<FieldMask> PARSER;
    /**
     * Starts as the shared empty list, so a new mask has no paths until a list is assigned.
     */
    public ProtoList<String> paths = (ProtoList<String>) (ProtoList) EmptyList.EMPTY;

    static {
        ProtoMessage2.registerDefaultInstance(FieldMask.class, DEFAULT_INSTANCE);
    }

    private FieldMask() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new FieldMask();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile read skips the lock once a parser exists,
                // and the second read inside the lock stops two threads from each building one.
                Parser<FieldMask> parser = PARSER;
                if (parser == null) {
                    synchronized (FieldMask.class) {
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
