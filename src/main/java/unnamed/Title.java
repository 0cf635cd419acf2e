/*
 * Wraps a single public text string in a message type whose dynamicMethod returns the default, new
 * instances, builders, message info or a parser created on first request.
 */
package unnamed;

public final class Title extends ProtoMessage2<Title, MessageBuilder> implements MessageOrBuilder {
    private static volatile Parser<Title> PARSER;

    public static final Title DEFAULT_INSTANCE = new Title();

    public String text = "";

    private Title() {
    }

    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            // The info is built anew on each call from DEFAULT_INSTANCE, an info string and a
            // one-entry array.
            case 2: {
                Object[] objects = new Object[]{
                        ""
                };
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new Title();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser<Title> parser = PARSER;
                if (parser == null) {
                    synchronized (Title.class) {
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
        // Must stay below the DEFAULT_INSTANCE field: static initialisers run in source order, so
        // registering earlier would pass null.
        registerDefaultInstance(Title.class, DEFAULT_INSTANCE);
    }
}
