/*
 * Describes how to show one person to share with, as the protobuf-style message that
 * ItemProto.detail holds. Its string fields start empty rather than null. The base class gets its
 * default instance, new instances, builders and a lazily made parser through dynamicMethod.
 */
package unnamed;

/** How to show a person to share with; bitField0 marks the fields set. */
public final class ItemDetailProto extends ProtoMessage2<ItemDetailProto, MessageBuilder> implements MessageOrBuilder {
    public static final ItemDetailProto DEFAULT_INSTANCE = new ItemDetailProto();
    private static volatile Parser<ItemDetailProto> PARSER;
    public int bitField0;
    /**
     * Unset strings read as empty, so the bits in bitField0 are the only way to tell an absent
     * field from an empty one.
     */
    public String username = "";
    public String name = "";
    public String profileId = "";
    public boolean editable;
    public String address = "";
    public int rank;
    public String accountName = "";
    public String imageUrl = "";
    public String subtitle = "";
    public String selectedUsername = "";

    static {
        ProtoMessage2.registerDefaultInstance(ItemDetailProto.class, DEFAULT_INSTANCE);
    }

    private ItemDetailProto() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Subtracts one before switching, so operation 7 lands on case 6, the parser, and
        // operation 2 has no case and returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{});
            case 3:
                return new ItemDetailProto();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser<ItemDetailProto> parser = PARSER;
                if (parser == null) {
                    synchronized (ItemDetailProto.class) {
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
