/*
 * Wraps a single public text string in a ProtoMessage2 message, with dynamicMethod supplying its
 * default, new instances, builders, message info and a parser shared by all callers.
 */
package unnamed;

public final class Caption extends ProtoMessage2<Caption, MessageBuilder> implements MessageOrBuilder {
    private static volatile Parser<Caption> PARSER;

    public static final Caption DEFAULT_INSTANCE = new Caption();

    /**
     * Starts as a literal, so text is never null on a new instance unless code assigns null.
     */
    public String text = "";

    private Caption() {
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
            case 3:
                return new Caption();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser<Caption> parser = PARSER;
                if (parser == null) {
                    synchronized (Caption.class) {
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
        // Runs after DEFAULT_INSTANCE is assigned because static initialisers execute in source
        // order; placed above that field, it would register null.
        registerDefaultInstance(Caption.class, DEFAULT_INSTANCE);
    }
}
