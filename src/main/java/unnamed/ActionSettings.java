/*
 * Carries a label string, an ActionIcon rotation and two ints, x and y, as one message; like
 * ActionIcon it answers Message's numbered requests through dynamicMethod, sharing one default
 * instance and one lazily built parser.
 */
package unnamed;

public final class ActionSettings extends Message<ActionSettings, MessageBuilder> implements MessageOrBuilder {
    public static final ActionSettings DEFAULT_INSTANCE;
    public String label = "";
    public ActionIcon rotation;
    public int x;
    public int y;
    private static volatile Parser<ActionSettings> PARSER;

    private ActionSettings() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object argument) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Four entries, the same count as the instance fields above; newMessageInfo
                // receives them together with DEFAULT_INSTANCE.
                Object[] objects = new Object[]{"", "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ActionSettings();
            case 4:
                return new MessageBuilder<ActionSettings>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    // Re-reading PARSER under the class lock stops two threads that both saw null
                    // from each creating a ParserImpl, and the volatile field makes the stored
                    // parser visible to later unlocked reads.
                    synchronized (ActionSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }

                        return parser;
                    }
                }

                return parser;
            default:
                return null;
        }
    }

    static {
        ActionSettings instance = new ActionSettings();
        DEFAULT_INSTANCE = instance;
        Message.registerDefaultInstance(ActionSettings.class, instance);
    }
}
