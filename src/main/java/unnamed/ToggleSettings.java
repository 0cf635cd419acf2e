/*
 * Holds two public booleans, enabled and visible, both false on a new instance and on the default,
 * in a ProtoMessage2 message. dynamicMethod answers the numbered requests, creating the shared
 * parser once on first use.
 */
package unnamed;

public final class ToggleSettings extends ProtoMessage2<ToggleSettings, MessageBuilder> implements MessageOrBuilder {
    private static volatile Parser<ToggleSettings> PARSER;

    public static final ToggleSettings DEFAULT_INSTANCE = new ToggleSettings();

    public boolean enabled;
    public boolean visible;

    /**
     * Private: only the default and request 4 create instances.
     */
    private ToggleSettings() {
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
            case 3:
                return new ToggleSettings();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            // Request 7 arrives here; the double check under the class lock means racing threads
            // end up with one ParserImpl, and the volatile PARSER publishes it.
            case 6: {
                Parser<ToggleSettings> parser = PARSER;
                if (parser == null) {
                    synchronized (ToggleSettings.class) {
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
        registerDefaultInstance(ToggleSettings.class, DEFAULT_INSTANCE);
    }
}
