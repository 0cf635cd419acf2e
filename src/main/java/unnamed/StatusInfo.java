/*
 * A protobuf-lite style message pairing an enabled flag with its request. dynamicMethod serves the
 * runtime's requests for an instance, a builder, the default instance and a parser.
 */
package unnamed;

/** Whether a feature is enabled, with the request it came with. */
public final class StatusInfo extends ProtoMessage2<StatusInfo, MessageBuilder> implements MessageOrBuilder {
    public static final StatusInfo DEFAULT_INSTANCE = new StatusInfo();
    public boolean enabled;
    public RequestProto request;

    static {
        registerDefaultInstance(StatusInfo.class, DEFAULT_INSTANCE);
    }

    private StatusInfo() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Requests are 1-based, so requests 2 and 3 match no case here and return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new StatusInfo();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Builds a new parser on every request; unlike the other messages, nothing is
                // cached in a field.
                return new ParserImpl<>(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }
}
