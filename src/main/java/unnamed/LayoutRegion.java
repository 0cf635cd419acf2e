/*
 * Holds a layout region's id string and container type number as a message type whose
 * dynamicMethod answers with new instances, builders, the registered default or a parser.
 */
package unnamed;

/** A region of a page layout (a Counter: its id and container type number), converted for an Attribute. */
public final class LayoutRegion extends ProtoMessage2<LayoutRegion, MessageBuilder> implements MessageOrBuilder {
    public static final LayoutRegion DEFAULT_INSTANCE = new LayoutRegion();
    public String id = "";
    public int containerType;
    static {
        registerDefaultInstance(LayoutRegion.class, DEFAULT_INSTANCE);
    }

    private LayoutRegion() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new LayoutRegion();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // A new ParserImpl is made on each request; nothing is cached here, unlike the
                // volatile PARSER field other messages keep.
                return new ParserImpl<>(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }
}
