/*
 * Wraps a single String, value, as a message; dynamicMethod returns info, instances, builders, the
 * default and a parser, all derived from the DEFAULT_INSTANCE set up in the static block.
 */
package unnamed;

public final class Tag2 extends Message<Tag2, MessageBuilder> implements MessageOrBuilder {
    public static final Tag2 DEFAULT_INSTANCE;
    public String value = "";
    private static volatile Parser<Tag2> PARSER;

    private Tag2() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object argument) {
        // Method 3 gives case 2 and builds message info from DEFAULT_INSTANCE; method 8 or higher
        // returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new Tag2();
            case 4:
                return new MessageBuilder<Tag2>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Tag2.class) {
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
        Tag2 instance = new Tag2();
        DEFAULT_INSTANCE = instance;
        Message.registerDefaultInstance(Tag2.class, instance);
    }
}
