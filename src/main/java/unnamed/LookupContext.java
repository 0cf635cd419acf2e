/*
 * Message whose dynamicMethod has no message-info case, so method 3 falls through to null.
 */
package unnamed;

/** The context a lookup request carries: its mode, with bit 1 of presenceBits marking it set. */
public final class LookupContext extends ProtoMessage2<LookupContext, MessageBuilder> implements MessageOrBuilder {
    public static final LookupContext DEFAULT_INSTANCE = new LookupContext();
    public int presenceBits;
    public int mode;

    static {
        registerDefaultInstance(LookupContext.class, DEFAULT_INSTANCE);
    }

    private LookupContext() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new LookupContext();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // A new parser is made on every request for one; unlike the other messages, none
                // is cached.
                return new ParserImpl<>(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }
}
