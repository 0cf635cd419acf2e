/*
 * Holds the people already sharing a project and the invitation message in a protobuf-style
 * message. The base class calls dynamicMethod with an operation number to get the default
 * instance, new instances, builders and the parser. Callers adding to items call
 * ensureItemsMutable first.
 */
package unnamed;

/** The people already sharing a project (email items) and the invitation message for new ones. */
public final class InviteList extends ProtoMessage2<InviteList, MessageBuilder> implements MessageOrBuilder {
    public static final InviteList DEFAULT_INSTANCE = new InviteList();
    private static volatile Parser<InviteList> PARSER;
    public int presentFields;
    /**
     * Starts as the shared empty list, which must not be changed in place; ensureItemsMutable
     * swaps it for a private copy before any add.
     */
    public ProtoList<ItemProto> items = (ProtoList<ItemProto>) (ProtoList) ProtoArrayList.EMPTY;
    public String message = "";

    static {
        ProtoMessage2.registerDefaultInstance(InviteList.class, DEFAULT_INSTANCE);
    }

    private InviteList() {
    }

    public final void ensureItemsMutable() {
        if (!items.isModifiable()) {
            items = ProtoMessage2.mutableCopy(items);
        }
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new InviteList();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Reads the volatile field once, then checks again under the class lock, so
                // concurrent first calls publish just one parser.
                Parser<InviteList> parser = PARSER;
                if (parser == null) {
                    synchronized (InviteList.class) {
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
