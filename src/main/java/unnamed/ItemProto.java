/*
 * Holds one person to share with in a protobuf-style message: a type number, an email value and an
 * ItemDetailProto for display. InviteList keeps these in its items list, and the base class drives
 * creation and parsing through dynamicMethod.
 */
package unnamed;

/** A person to share with: a type (bit 1), an email value (bit 2) and how to show it (bit 4). */
public final class ItemProto extends ProtoMessage2<ItemProto, MessageBuilder> implements MessageOrBuilder {
    public static final ItemProto DEFAULT_INSTANCE = new ItemProto();
    private static volatile Parser<ItemProto> PARSER;
    public int presentFields;
    public int type;
    public String value = "";
    /**
     * Null while unset, unlike value, which defaults to the empty string, so readers must handle
     * null here.
     */
    public ItemDetailProto detail;

    static {
        ProtoMessage2.registerDefaultInstance(ItemProto.class, DEFAULT_INSTANCE);
    }

    private ItemProto() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{});
            case 3:
                return new ItemProto();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // The local copy avoids a second volatile read on the fast path, and the lock is
                // taken only while no parser exists yet.
                Parser<ItemProto> parser = PARSER;
                if (parser == null) {
                    synchronized (ItemProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl(DEFAULT_INSTANCE);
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
}
