/*
 * Holds the label together with a flags word that records whether it is present. The default
 * instance is built before the static block registers it, and dynamicMethod serves new instances,
 * builders and parsers over that default.
 */
package unnamed;

/** A request payload of kind 2: a label, present when flag bit 1 is set. */
public final class PayloadWrapper extends ProtoMessage2<PayloadWrapper, MessageBuilder> implements MessageOrBuilder {
    public static final PayloadWrapper DEFAULT_INSTANCE = new PayloadWrapper();
    public int flags;
    public LabelText label;

    static {
        registerDefaultInstance(PayloadWrapper.class, DEFAULT_INSTANCE);
    }

    private PayloadWrapper() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // A fresh parser is made on each request; none is cached.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new PayloadWrapper();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return new ParserImpl<>(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }
}
