/*
 * Wraps a duration counted in whole seconds. The shared default instance is registered when the
 * class loads. dynamicMethod hands the base class that default, new messages, builders and one
 * parser made on first demand.
 */
package unnamed;

/** A duration in seconds. */
public final class ExtraMessage extends ProtoMessage2<ExtraMessage, MessageBuilder> implements MessageOrBuilder {
    public static final ExtraMessage DEFAULT_INSTANCE = new ExtraMessage();
    private static volatile Parser<ExtraMessage> PARSER;
    /**
     * A long rather than an int, so durations beyond the int range still fit.
     */
    public long seconds;

    static {
        ProtoMessage2.registerDefaultInstance(ExtraMessage.class, DEFAULT_INSTANCE);
    }

    private ExtraMessage() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ExtraMessage();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Read the volatile once, then recheck under the class lock; without the recheck,
                // two threads could each install their own parser.
                Parser<ExtraMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (ExtraMessage.class) {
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
