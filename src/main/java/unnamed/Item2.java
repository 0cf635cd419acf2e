/*
 * Holds an int position, starting at 0, and an Object payload, and its message info names
 * Option.class. Requests from Message pass through dynamicMethod, which creates instances and
 * builders, returns the default, or lazily builds the parser.
 */
package unnamed;

public final class Item2 extends Message<Item2, MessageBuilder> implements MessageOrBuilder {
    public static final Item2 DEFAULT_INSTANCE;
    public int position = 0;
    /**
     * Typed Object, so a reader must test the runtime class before casting; it is null on a new
     * instance.
     */
    public Object payload;
    private static volatile Parser<Item2> PARSER;

    private Item2() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object argument) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Two strings, matching the two instance fields, then Option.class, the only class
                // literal given.
                Object[] objects = new Object[]{"", "", Option.class};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new Item2();
            case 4:
                return new MessageBuilder<Item2>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Item2.class) {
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
        Item2 instance = new Item2();
        DEFAULT_INSTANCE = instance;
        Message.registerDefaultInstance(Item2.class, instance);
    }
}
