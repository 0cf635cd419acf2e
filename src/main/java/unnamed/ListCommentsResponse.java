/*
 * Answers a comment listing as a message type holding a list of Sheet entries under design;
 * dynamicMethod serves new instances, builders, the registered default, message info and a parser
 * created once.
 */
package unnamed;

/** The comments of a file (ListComments answer). */
public final class ListCommentsResponse extends ProtoMessage2<ListCommentsResponse, MessageBuilder> implements MessageOrBuilder {
    public static final ListCommentsResponse DEFAULT_INSTANCE = new ListCommentsResponse();
    private static volatile Parser<ListCommentsResponse> PARSER;
    public ProtoList<Sheet> design;

    static {
        ProtoMessage2.registerDefaultInstance(ListCommentsResponse.class, DEFAULT_INSTANCE);
    }

    private ListCommentsResponse() {
        // Each instance starts with the shared EMPTY list rather than null, cast through a raw
        // type so it can pass as a list of Sheet.
        design = (ProtoList<Sheet>) (ProtoList) EmptyList.EMPTY;
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ListCommentsResponse();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile field is rechecked under the class lock, so threads racing here
                // still end up sharing a single parser.
                Parser<ListCommentsResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (ListCommentsResponse.class) {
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
