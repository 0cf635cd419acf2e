/*
 * Response for the ListVersions call, holding versions, a list of RawIteration messages, plus a
 * nextPageToken string. The constructor sets the list to EmptyList.EMPTY and the token to "", so
 * neither is null on a new instance. Loading the class registers the default instance, and
 * dynamicMethod serves instances, builders, field info and a shared parser.
 */
package unnamed;

public final class ListVersionsResponse extends Message<ListVersionsResponse, MessageBuilder> implements MessageOrBuilder {
    public ProtoList<RawIteration> versions;
    public String nextPageToken;
    /**
     * GalleryDesignsStub builds its response marshaller from this instance.
     */
    public static final ListVersionsResponse DEFAULT_INSTANCE = new ListVersionsResponse();
    private static volatile Parser<ListVersionsResponse> PARSER;

    private ListVersionsResponse() {
        // Each instance begins with the same EmptyList.EMPTY object, retyped by an unchecked cast
        // through raw ProtoList.
        versions = (ProtoList<RawIteration>) (ProtoList) EmptyList.EMPTY;
        nextPageToken = "";
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg0) {
        // 0: initialized flag, 2: message info, 3: new instance, 4: builder, 5: default instance, 6: parser
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // RawIteration.class names the element type of versions.
                return Message.newMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[] { "", RawIteration.class, "" });
            case 3:
                return new ListVersionsResponse();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<ListVersionsResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (ListVersionsResponse.class) {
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
                ListVersionsResponse.class, DEFAULT_INSTANCE);
    }
}
