/*
 * Pairs a StyleMessage source with a Settings2 target as public fields of one message.
 * dynamicMethod answers the standard numbered requests, and the default instance, registered when
 * the class initialises, backs builders and the parser.
 */
package unnamed;

public final class Link2 extends ProtoMessage2<Link2, MessageBuilder> implements MessageOrBuilder {
    private static volatile Parser<Link2> PARSER;

    public static final Link2 DEFAULT_INSTANCE = new Link2();

    /**
     * Both source and target start null, on DEFAULT_INSTANCE as well, so a reader gets null for
     * either one until it is assigned.
     */
    public StyleMessage source;
    public Settings2 target;

    private Link2() {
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
                return new Link2();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser<Link2> parser = PARSER;
                if (parser == null) {
                    synchronized (Link2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            // Covers request 2 and any number outside 1 to 7, returning null rather than throwing.
            default:
                return null;
        }
    }

    static {
        registerDefaultInstance(Link2.class, DEFAULT_INSTANCE);
    }
}
