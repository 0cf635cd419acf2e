/*
 * Describes a page's division into regions as a message type holding a list of Counter entries;
 * the static block at the end creates and registers the default instance, and dynamicMethod hands
 * out instances, builders and one lazily made parser.
 */
package unnamed;

/** How a page is divided: its regions. */
public final class Layout extends Message<Layout, MessageBuilder> implements MessageOrBuilder {
    public static final Layout DEFAULT_INSTANCE;
    /**
     * Every new Layout starts with the shared EMPTY list; the raw cast is what lets that one
     * untyped list pass as a list of Counter.
     */
    public ProtoList<Counter> regions = (ProtoList<Counter>) (ProtoList) EmptyList.EMPTY;
    private static volatile Parser<Layout> PARSER;

    private Layout() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object argument) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new Layout();
            case 4:
                return new MessageBuilder<Layout>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<Layout> parser = PARSER;
                if (parser == null) {
                    synchronized (Layout.class) {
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
        // DEFAULT_INSTANCE is a blank final, so this block is where it gets its only value, before
        // registration uses it.
        Layout instance = new Layout();
        DEFAULT_INSTANCE = instance;
        Message.registerDefaultInstance(Layout.class, instance);
    }
}
