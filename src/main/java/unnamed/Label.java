/*
 * Wraps a single public text string in a message type whose dynamicMethod supplies the default,
 * new instances, builders, message info and a parser made once on first request.
 */
package unnamed;

public final class Label extends ProtoMessage2<Label, MessageBuilder> implements MessageOrBuilder {
    private static volatile Parser<Label> PARSER;

    public static final Label DEFAULT_INSTANCE = new Label();

    public String text = "";

    /**
     * Private, so the only instances are DEFAULT_INSTANCE and those dynamicMethod creates for
     * request 4.
     */
    private Label() {
    }

    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = new Object[]{
                        ""
                };
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            // Returns a new Label each time, with text at its starting value, not a copy of the
            // receiver.
            case 3:
                return new Label();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser<Label> parser = PARSER;
                if (parser == null) {
                    synchronized (Label.class) {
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
        registerDefaultInstance(Label.class, DEFAULT_INSTANCE);
    }
}
