/*
 * A message whose behaviour the Message base drives through dynamicMethod, which answers by method
 * number with the initialized flag, the field info, a new instance, a builder, the shared default
 * instance or the parser. The default instance is made and registered when the class loads.
 */
package unnamed;

/**
 * A slide: start and end translation as fractions of the view's size, duration, start offset and
 * easing curve (0 default, 1 decelerate, 2 standard).
 */
public final class Option extends Message<Option, MessageBuilder> implements MessageOrBuilder {
    public static final Option DEFAULT_INSTANCE;
    public float fromX;
    public float toX;
    public float fromY;
    public float toY;
    public ExtraMessage duration;
    public ExtraMessage startOffset;
    public int curve;
    private static volatile Parser<Option> PARSER;

    private Option() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object argument) {
        // Cases are offset by one from the method number, so method 1 returns the flag, and method
        // 2 or any unknown number returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ""});
            case 3:
                return new Option();
            case 4:
                return new MessageBuilder<Option>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // PARSER is volatile, so the lock is taken only while no parser exists and a
                // single parser is stored.
                Parser<Option> parser = PARSER;
                if (parser == null) {
                    synchronized (Option.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }

    static {
        Option instance = new Option();
        DEFAULT_INSTANCE = instance;
        Message.registerDefaultInstance(Option.class, instance);
    }
}
