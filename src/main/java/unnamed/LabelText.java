/*
 * Holds one label string for a payload wrapper as a message type: the static block registers the
 * shared empty DEFAULT_INSTANCE, and dynamicMethod answers numbered requests with new instances,
 * builders, a parser or that default.
 */
package unnamed;

/** The label of a payload wrapper. */
public final class LabelText extends ProtoMessage2<LabelText, MessageBuilder> implements MessageOrBuilder {
    public static final LabelText DEFAULT_INSTANCE = new LabelText();
    public String text = "";

    static {
        registerDefaultInstance(LabelText.class, DEFAULT_INSTANCE);
    }

    private LabelText() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Codes are shifted down by one, so method 5 lands on case 4 and yields a new builder; any
        // unlisted code gives null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new LabelText();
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
