/*
 * Response message with designs, a list of Document messages, and a nextPageToken string. Its
 * constructor sets the defaults rather than field initializers, so designs points at
 * EmptyList.EMPTY and the token at "". Loading the class registers the default instance, and
 * dynamicMethod serves instances, builders, field info and a lazily created parser.
 */
package unnamed;

public final class ListDesignsResponse extends Message<ListDesignsResponse, MessageBuilder> implements MessageOrBuilder {
    public ProtoList<Document> designs;
    public String nextPageToken;
    public static final ListDesignsResponse DEFAULT_INSTANCE = new ListDesignsResponse();
    private static volatile Parser<ListDesignsResponse> PARSER;

    private ListDesignsResponse() {
        // Every new instance starts with the same EmptyList.EMPTY object; the cast through raw
        // ProtoList retypes it as a list of Document.
        designs = (ProtoList<Document>) (ProtoList) EmptyList.EMPTY;
        nextPageToken = "";
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg0) {
        // 0: initialized flag, 2: message info, 3: new instance, 4: builder, 5: default instance, 6: parser
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Document.class, the element type of designs, is the only entry in the array that
                // is not a string.
                return Message.newMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[] { "", Document.class, "" });
            case 3:
                return new ListDesignsResponse();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<ListDesignsResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (ListDesignsResponse.class) {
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
                ListDesignsResponse.class, DEFAULT_INSTANCE);
    }
}
