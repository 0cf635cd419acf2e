/*
 * Holds a contact list's name, container type, flags, members and group pages as a protobuf-style
 * message whose runtime hooks are served by dynamicMethod. Instances come only from that method or
 * the shared DEFAULT_INSTANCE, which is registered with ProtoMessage2 when the class loads.
 */
package unnamed;

/** A named contact list (container) with its members (id + container type) and the pages its group estimates come from. */
public final class Region extends ProtoMessage2<Region, MessageBuilder> implements MessageOrBuilder {
    public static final Region DEFAULT_INSTANCE = new Region();
    private static volatile Parser<Region> PARSER;
    public String name = "";
    public int containerType;
    public boolean enabled;
    public boolean dirty;
    /**
     * Both lists start as the shared EmptyList.EMPTY, cast through the raw type so one empty
     * instance serves every element type.
     */
    public ProtoList<Counter> identifiers = (ProtoList<Counter>) (ProtoList) EmptyList.EMPTY;
    public ProtoList<Page> groups = (ProtoList<Page>) (ProtoList) EmptyList.EMPTY;

    static {
        ProtoMessage2.registerDefaultInstance(Region.class, DEFAULT_INSTANCE);
    }

    private Region() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Operation n is handled by case n - 1: for example 7 lands on case 6 and returns the
        // parser, while 2 or any unlisted value returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new Region();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<Region> parser = PARSER;
                if (parser == null) {
                    synchronized (Region.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
