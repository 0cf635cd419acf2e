/*
 * Response message for a project listing: a list of Project2 messages plus the token for the next
 * page. Like the other messages here, it registers one default instance at class load and answers
 * runtime operations through a.
 */
package unnamed;

public final class ListProjectsResponse extends GeneratedMessageLite<ListProjectsResponse, MessageBuilder> implements
        MessageLiteOrBuilder {
    public final static ListProjectsResponse DEFAULT_INSTANCE;
    public ProtoList<Project2> projects;
    public String nextPageToken;
    private static volatile Parser<ListProjectsResponse> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(ListProjectsResponse.class,
                DEFAULT_INSTANCE = new ListProjectsResponse());
    }

    private ListProjectsResponse() {
        // Every new instance starts with the one shared empty list. The double cast only changes
        // the static type, so no list is allocated per message.
        projects = (ProtoList<Project2>) (ProtoList) ProtobufArrayList.EMPTY_LIST;
        nextPageToken = "";
    }

    // Answers the message runtime's numbered operations.
    @Override
    protected final Object a(int method, Object arg) {
        // For example, a(7, null) gives method-1 = 6 and returns the cached parser, while a(2,
        // ...) and unknown numbers return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", Project2.class, ""});
            case 3:
                return new ListProjectsResponse();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser;
                if ((parser = PARSER) == null) {
                    synchronized (ListProjectsResponse.class) {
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
