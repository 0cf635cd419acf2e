/*
 * Request message with pageSize, an int starting at 0, and pageToken, a string starting empty;
 * GalleryDesignsStub.listVersions sends it. The class registers its default instance on load, and
 * dynamicMethod returns instances, builders, field info or a shared parser.
 */
package unnamed;

public final class ListVersionsRequest extends Message<ListVersionsRequest, MessageBuilder> implements MessageOrBuilder {
    /**
     * Nothing here checks or limits pageSize; an unset value stays 0.
     */
    public int pageSize;
    public String pageToken = "";
    public static final ListVersionsRequest DEFAULT_INSTANCE = new ListVersionsRequest();
    private static volatile Parser<ListVersionsRequest> PARSER;

    private ListVersionsRequest() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg0) {
        // 0: initialized flag, 2: message info, 3: new instance, 4: builder, 5: default instance, 6: parser
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return Message.newMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[] { "", "" });
            // After the minus-one shift, dynamicMethod(4, null) lands here and returns a fresh
            // instance.
            case 3:
                return new ListVersionsRequest();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<ListVersionsRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (ListVersionsRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
        // Any code without a case, such as 2 or 9, returns null.
        return null;
    }

    static {
        Message.registerDefaultInstance(
                ListVersionsRequest.class, DEFAULT_INSTANCE);
    }
}
