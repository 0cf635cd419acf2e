/*
 * Response message holding pages, a list of Node messages, and a nextPageToken string. The private
 * constructor sets both defaults, an empty list and "", so neither field starts null. The class
 * registers its default instance on load, and dynamicMethod hands out instances, builders, field
 * info and a shared parser.
 */
package unnamed;

public final class ListFilesResponse extends Message<ListFilesResponse, MessageBuilder> implements MessageOrBuilder {
    public ProtoList<Node> pages;
    public String nextPageToken;
    public static final ListFilesResponse DEFAULT_INSTANCE = new ListFilesResponse();
    private static volatile Parser<ListFilesResponse> PARSER;

    private ListFilesResponse() {
        // The unchecked double cast lets the single EmptyList.EMPTY object serve as a list of
        // Node.
        pages = (ProtoList<Node>) (ProtoList) EmptyList.EMPTY;
        nextPageToken = "";
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg0) {
        // 0: initialized flag, 2: message info, 3: new instance, 4: builder, 5: default instance, 6: parser
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Node.class matches the element type of the pages list.
                return Message.newMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[] { "", Node.class, "" });
            case 3:
                return new ListFilesResponse();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<ListFilesResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (ListFilesResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                // Once it has been created, the same parser object is returned on every call.
                return parser;
        }
        return null;
    }

    static {
        Message.registerDefaultInstance(
                ListFilesResponse.class, DEFAULT_INSTANCE);
    }
}
