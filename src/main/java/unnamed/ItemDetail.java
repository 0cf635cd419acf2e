/*
 * Carries a logged item's detail fields in a protobuf-style message built on Message rather than
 * ProtoMessage2. It registers its default instance when the class loads and answers the base
 * class's operation requests in dynamicMethod.
 */
package unnamed;

/** A logged item's detail (NamedItem.detail): filter, detail code, visibility and error text; fieldBits marks the fields set. */
public final class ItemDetail extends Message<ItemDetail, MessageBuilder> implements MessageOrBuilder {
    public static final ItemDetail DEFAULT_INSTANCE = new ItemDetail();
    private static volatile Parser<ItemDetail> PARSER;
    public int fieldBits;
    public String filter = "";
    public String message = "";
    public String errorClass = "";
    public long code;
    public int visibility;

    static {
        Message.registerDefaultInstance(ItemDetail.class, DEFAULT_INSTANCE);
    }

    /**
     * Private, so other classes get instances through dynamicMethod, where operation 4 makes a
     * fresh one, or through DEFAULT_INSTANCE.
     */
    private ItemDetail() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ItemDetail();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is made on the first request and shared afterwards; the volatile read
                // plus the second check under the lock keep two threads from each installing one.
                Parser<ItemDetail> parser = PARSER;
                if (parser == null) {
                    synchronized (ItemDetail.class) {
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
