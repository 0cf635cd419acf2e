/*
 * Message with a double ratio and a boolean enabled, served to ProtoMessage2 through dynamicMethod
 * like the other message types in this package.
 */
package unnamed;

public final class Measure extends ProtoMessage2<Measure, MessageBuilder> implements MessageOrBuilder {
    public double ratio;
    public boolean enabled;

    private int unused;

    private Measure() {
    }

    @Override
    protected final Object dynamicMethod(int arg, Object input) {
        switch (arg - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                // Each call gives a separate instance, unlike case 5, which always returns the
                // shared DEFAULT_INSTANCE.
                return new Measure();
            case 4:
                return new MessageBuilder<Measure>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<Measure> parser = PARSER;
                if (parser == null) {
                    synchronized (Measure.class) {
                        parser = PARSER;
                        // Rechecked under the lock because another thread may have set PARSER
                        // after the unlocked read.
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

    private static volatile Parser<Measure> PARSER;
    /**
     * Built once during class initialization and registered in the static block that follows.
     */
    public static final Measure DEFAULT_INSTANCE = new Measure();

    static {
        ProtoMessage2.registerDefaultInstance(Measure.class, DEFAULT_INSTANCE);
    }
}
