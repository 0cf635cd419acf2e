/*
 * Message wrapping a repeated list of PageInfo entries, registered with a single default instance
 * at class load.
 */
package unnamed;

public final class PageInfoList extends GeneratedMessageLite<PageInfoList, MessageBuilder> implements
        MessageLiteOrBuilder {
    public final static PageInfoList DEFAULT_INSTANCE;
    public ProtoList<PageInfo> pages;
    private static volatile Parser<PageInfoList> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(PageInfoList.class,
                DEFAULT_INSTANCE = new PageInfoList());
    }

    private PageInfoList() {
        // Starts on the shared empty list, so a fresh or default message has no pages and no list
        // of its own allocated.
        pages = (ProtoList<PageInfo>) (ProtoList) ProtobufArrayList.EMPTY_LIST;
    }

    // Answers the message runtime's numbered operations.
    @Override
    protected final Object a(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", PageInfo.class});
            case 3:
                return new PageInfoList();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser;
                // The local copy means the volatile field is read once on the fast path. The
                // second read under the lock stops two threads from each storing their own parser.
                if ((parser = PARSER) == null) {
                    synchronized (PageInfoList.class) {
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
