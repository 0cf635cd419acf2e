/*
 * A single-field message holding a text string, empty by default. Its static block comes after
 * dynamicMethod in the source. DEFAULT_INSTANCE is already constructed when that block runs,
 * because static initializers execute from top to bottom.
 */
package unnamed;

public final class NameQuery extends ProtoMessage2<NameQuery, MessageBuilder> implements MessageOrBuilder {
    private static volatile Parser<NameQuery> PARSER;
    public static final NameQuery DEFAULT_INSTANCE = new NameQuery();

    public String text = "";

    private NameQuery() {
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        // For example, a call with i = 6 lands in case 5 and returns DEFAULT_INSTANCE itself, not
        // a copy.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {""};
                return buildMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new NameQuery();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<NameQuery> parser = PARSER;
                if (parser == null) {
                    synchronized (NameQuery.class) {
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
        ProtoMessage2.registerDefault(NameQuery.class, DEFAULT_INSTANCE);
    }

}
