/*
 * Wraps one repeated field, a list of Group messages, in a ProtoMessage2 message; dynamicMethod
 * hands out the default, new instances, builders, message info and a lazily made parser.
 */
package unnamed;

public final class ItemList extends ProtoMessage2<ItemList, MessageBuilder> implements MessageOrBuilder {
    private static volatile Parser<ItemList> PARSER;

    public static final ItemList DEFAULT_INSTANCE = new ItemList();

    /**
     * The cast through the raw ProtoList lets the shared ProtoArrayList.EMPTY object be typed as a
     * list of Group; with generics erased, nothing checks element types at run time, and every new
     * ItemList starts holding that same object.
     */
    public ProtoList<Group> items = (ProtoList<Group>) (ProtoList) ProtoArrayList.EMPTY;

    private ItemList() {
    }

    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            // Group.class is the only non-string entry, matching the element type of items.
            case 2: {
                Object[] objects = new Object[]{
                        "",
                        Group.class
                };
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new ItemList();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser<ItemList> parser = PARSER;
                if (parser == null) {
                    synchronized (ItemList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl<>(DEFAULT_INSTANCE);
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

    static {
        registerDefaultInstance(ItemList.class, DEFAULT_INSTANCE);
    }
}
