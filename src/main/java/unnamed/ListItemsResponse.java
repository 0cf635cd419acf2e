/*
 * Response message with only items, a list of Document2 messages, and no page token. The
 * constructor starts items at the EmptyList.EMPTY object instead of null. The class registers its
 * default instance on load, and dynamicMethod answers with instances, builders, field info or a
 * lazily built parser.
 */
package unnamed;

public final class ListItemsResponse extends Message<ListItemsResponse, MessageBuilder> implements MessageOrBuilder {
    public ProtoList<Document2> items;
    public static final ListItemsResponse DEFAULT_INSTANCE = new ListItemsResponse();
    private static volatile Parser<ListItemsResponse> PARSER;

    private ListItemsResponse() {
        items = (ProtoList<Document2>) (ProtoList) EmptyList.EMPTY;
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg0) {
        // 0: initialized flag, 2: message info, 3: new instance, 4: builder, 5: default instance, 6: parser
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Two entries for one field: an empty string and Document2.class, the element type
                // of items.
                return Message.newMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[] { "", Document2.class });
            case 3:
                return new ListItemsResponse();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Only the first request creates a ParserImpl, under the class lock; later
                // requests read PARSER without locking.
                Parser<ListItemsResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (ListItemsResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
        return null;
    }

    static {
        Message.registerDefaultInstance(
                ListItemsResponse.class, DEFAULT_INSTANCE);
    }
}
