/*
 * Request message for listing projects, holding page size, page token, sort order, parent and
 * filter as plain public fields. Its a override serves the shared default instance, new instances,
 * builders and a lazily made parser.
 */
package unnamed;

public final class ListProjectsRequest extends GeneratedMessageLite<ListProjectsRequest, MessageBuilder> implements
        MessageLiteOrBuilder {
    public final static ListProjectsRequest DEFAULT_INSTANCE;
    public int pageSize;
    public String pageToken;
    public String orderBy;
    public String parent;
    public String filter;
    private static volatile Parser<ListProjectsRequest> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(ListProjectsRequest.class,
                DEFAULT_INSTANCE = new ListProjectsRequest());
    }

    private ListProjectsRequest() {
        // String fields start empty rather than null, and pageSize keeps the int default of 0.
        pageToken = "";
        orderBy = "";
        parent = "";
        filter = "";
    }

    // Answers the message runtime's numbered operations.
    @Override
    protected final Object a(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new ListProjectsRequest();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser;
                // Creation is double-checked. The unlocked read is the common path, and the
                // re-read under the class lock makes racing first callers share one ParserImpl.
                if ((parser = PARSER) == null) {
                    synchronized (ListProjectsRequest.class) {
                        if ((parser = PARSER) == null) {
                            PARSER = parser = new ParserImpl<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
