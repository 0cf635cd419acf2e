/*
 * A message holding a title, a list of Layer entries and a count. The runtime reaches its per-type
 * operations through dynamicMethod, which hands out the shared default instance, new instances,
 * builders and one lazily made parser.
 */
package unnamed;

public final class Container2 extends Message<Container2, MessageBuilder> implements MessageOrBuilder {
    public static final Container2 DEFAULT_INSTANCE;
    public String title = "";
    public ImmutableList2<Layer> layers;
    public int count;
    private static volatile Parser<Container2> PARSER;

    private Container2() {
        // Starts layers as the shared empty list, so a new instance never holds null there.
        this.layers = (ImmutableList2<Layer>) (ImmutableList2) EmptyList.EMPTY;
    }

    @Override
    protected final Object dynamicMethod(int method, Object argument) {
        // The case is the operation number minus one: number 7 lands on case 6 and gets the
        // parser, while number 2 matches no case and gets null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", Layer.class, ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new Container2();
            case 4:
                return new MessageBuilder<Container2>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    // The volatile field is read again under the class lock, so threads racing
                    // here still end up sharing one parser.
                    synchronized (Container2.class) {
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
        Container2 instance = new Container2();
        DEFAULT_INSTANCE = instance;
        Message.registerDefaultInstance(Container2.class, instance);
    }
}
