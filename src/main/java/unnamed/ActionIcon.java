/*
 * Holds a single float, degrees, as a message whose framework behaviour all goes through
 * dynamicMethod: the inherited Message code asks it, by number, for message info, a new instance,
 * a builder, the shared default or a parser, each built around the DEFAULT_INSTANCE created once
 * in the static block.
 */
package unnamed;

public final class ActionIcon extends Message<ActionIcon, MessageBuilder> implements MessageOrBuilder {
    public static final ActionIcon DEFAULT_INSTANCE;
    public float degrees;
    private static volatile Parser<ActionIcon> PARSER;

    private ActionIcon() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object argument) {
        // Numbers are shifted down by one, so method 7 reaches case 6 and the parser; method 2,
        // and any value other than 1 or 3 to 7, falls to default and returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ActionIcon();
            case 4:
                return new MessageBuilder<ActionIcon>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ActionIcon.class) {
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
        ActionIcon instance = new ActionIcon();
        DEFAULT_INSTANCE = instance;
        Message.registerDefaultInstance(ActionIcon.class, instance);
    }
}
