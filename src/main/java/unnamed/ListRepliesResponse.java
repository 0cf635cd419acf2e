/*
 * Serves as a generated-style message whose only field is a list of Connection values. The runtime
 * reaches it through dynamicMethod, which hands out new instances, builders, the shared default
 * instance and one lazily created parser.
 */
package unnamed;

/** The replies of a comment (ListReplies answer). */
public final class ListRepliesResponse extends ProtoMessage2<ListRepliesResponse, MessageBuilder> implements MessageOrBuilder {
    public static final ListRepliesResponse DEFAULT_INSTANCE = new ListRepliesResponse();
    private static volatile Parser<ListRepliesResponse> PARSER;
    public ProtoList<Connection> version;

    static {
        ProtoMessage2.registerDefaultInstance(ListRepliesResponse.class, DEFAULT_INSTANCE);
    }

    private ListRepliesResponse() {
        // Starts from the shared empty list, not null, so readers can iterate version without a
        // null check.
        version = (ProtoList<Connection>) (ProtoList) EmptyList.EMPTY;
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Shifting by one maps method 1 to the byte 1, 3 to message info, 4 to a new instance, 5
        // to a builder, 6 to the default and 7 to the parser; 2 and anything else give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ListRepliesResponse();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: PARSER is volatile, and the second read inside the lock
                // keeps two threads from each storing their own parser.
                Parser<ListRepliesResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (ListRepliesResponse.class) {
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
