/*
 * Keeps its oneof as a kind number plus an untyped value, so readers must check kind before
 * casting value. DEFAULT_INSTANCE is declared above the static block because static initializers
 * run in text order; registering it first would pass null.
 */
package unnamed;

/** A request payload: a oneof whose kind 1 carries no data and kind 2 a PayloadWrapper. */
public final class PayloadSource extends ProtoMessage2<PayloadSource, MessageBuilder> implements MessageOrBuilder {
    public static final PayloadSource DEFAULT_INSTANCE = new PayloadSource();
    public int kind;
    public Object value;

    static {
        registerDefaultInstance(PayloadSource.class, DEFAULT_INSTANCE);
    }

    private PayloadSource() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Cases count from method minus one; unlisted ones get null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new PayloadSource();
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
