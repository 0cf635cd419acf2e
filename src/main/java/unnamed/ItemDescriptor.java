/*
 * Describes an item with four int fields, a version int and an Object payload. Its object array
 * for newMessageInfo mixes empty entries with three verifiers and the EmptyRequest, ItemConfig and
 * EmptyResponse classes, which ties it to those message types. Like the rest, it answers through
 * dynamicMethod and a default instance registered at class initialisation.
 */
package unnamed;

public final class ItemDescriptor extends ProtoMessage2<ItemDescriptor, MessageBuilder> implements MessageOrBuilder {
    private static volatile Parser<ItemDescriptor> PARSER;
    public static final ItemDescriptor DEFAULT_INSTANCE;

    private ItemDescriptor() {
    }

    public int itemId;
    public int itemType;
    public int itemFlags;
    public int itemState = 0;
    /**
     * New instances, DEFAULT_INSTANCE included, start with itemVersion 2 rather than 0, so a
     * freshly built descriptor is not all zeros.
     */
    public int itemVersion = 2;
    public Object payload;

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Method 6 returns DEFAULT_INSTANCE; method 2 is not matched and returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "",
                        new Object[]{
                                "",
                                "",
                                "",
                                "",
                                EnumVerifiers.itemTypeVerifier,
                                "",
                                EnumVerifiers.itemFlagsVerifier,
                                "",
                                StateVerifiers.itemVersionVerifier,
                                EmptyRequest.class,
                                ItemConfig.class,
                                EmptyResponse.class
                        });
            case 3:
                return new ItemDescriptor();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<ItemDescriptor> parser = PARSER;
                // Only the first caller that still sees null inside the lock constructs and
                // publishes the parser.
                if (parser == null) {
                    synchronized (ItemDescriptor.class) {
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

    static {
        ItemDescriptor defaultInstance = new ItemDescriptor();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage2.registerDefaultInstance(ItemDescriptor.class, DEFAULT_INSTANCE);
    }
}
