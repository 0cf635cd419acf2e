/*
 * Bundles a logged item's record fields, two of them nested messages, into a protobuf-style
 * message. The class registers its default instance at load, and the base class gets instances,
 * builders and a single lazily built parser through dynamicMethod.
 */
package unnamed;

/** A logged item's record (NamedItem.record): its code, reference, recipient flags and the installed/IME/usage bits; fieldBits marks the fields set. */
public final class ItemRecord extends Message<ItemRecord, MessageBuilder> implements MessageOrBuilder {
    public static final ItemRecord DEFAULT_INSTANCE = new ItemRecord();
    private static volatile Parser<ItemRecord> PARSER;
    public int fieldBits;
    /**
     * kind and reference are null while unset, unlike the primitive and list fields, which start
     * at zero, false or the shared empty int list.
     */
    public ItemCode kind;
    public ItemRef reference;
    public RepeatedIntField flags = ProtoIntArrayList.EMPTY;
    public boolean installed;
    public boolean ime;
    public boolean usage;

    static {
        Message.registerDefaultInstance(ItemRecord.class, DEFAULT_INSTANCE);
    }

    private ItemRecord() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                // Operation 1 always answers the byte 1, the same for every instance.
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ItemRecord();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<ItemRecord> parser = PARSER;
                if (parser == null) {
                    synchronized (ItemRecord.class) {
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
