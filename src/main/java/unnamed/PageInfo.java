/*
 * Paging status message holding a cursor string, a page number and count, and item and byte
 * totals. It has the usual registered default instance and runtime hook a.
 */
package unnamed;

public final class PageInfo extends GeneratedMessageLite<PageInfo, MessageBuilder> implements
        MessageLiteOrBuilder {
    public final static PageInfo DEFAULT_INSTANCE;
    public String cursor;
    public int pageNumber;
    public int pageCount;
    public long totalItems;
    public long totalBytes;
    private static volatile Parser<PageInfo> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(PageInfo.class,
                DEFAULT_INSTANCE = new PageInfo());
    }

    private PageInfo() {
        // Only cursor needs setting, because the int and long fields start at 0 by Java defaults.
        cursor = "";
    }

    // Answers the message runtime's numbered operations.
    @Override
    protected final Object a(int method, Object arg) {
        // Case 0 answers operation 1 with a constant 1 rather than a stored flag, so these
        // instances report the same value there every time.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new PageInfo();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser;
                if ((parser = PARSER) == null) {
                    synchronized (PageInfo.class) {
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
