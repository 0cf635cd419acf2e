/*
 * Holds an int count and a float ratio as public fields of one message, both zero on a new
 * instance. dynamicMethod answers the numbered requests, with the registered default backing
 * builders and the parser.
 */
package unnamed;

public final class SizeSettings extends ProtoMessage2<SizeSettings, MessageBuilder> implements MessageOrBuilder {
    private static volatile Parser<SizeSettings> PARSER;

    public static final SizeSettings DEFAULT_INSTANCE = new SizeSettings();

    public int count;
    public float ratio;

    private SizeSettings() {
    }

    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = new Object[]{
                        "",
                        ""
                };
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            // Request 4 lands here after the subtraction and returns a new SizeSettings with
            // zeroed fields, not the default.
            case 3:
                return new SizeSettings();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser<SizeSettings> parser = PARSER;
                if (parser == null) {
                    synchronized (SizeSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                return null;
        }
    }

    static {
        // Registers the default only after it has been assigned, since static parts run in source
        // order.
        registerDefaultInstance(SizeSettings.class, DEFAULT_INSTANCE);
    }
}
