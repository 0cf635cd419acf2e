/*
 * Project query message with a limit, page token, filter, parent and sort order. It is registered
 * with one default instance and served through a.
 */
package unnamed;

public final class ProjectQuery extends GeneratedMessageLite<ProjectQuery, MessageBuilder> implements MessageLiteOrBuilder {
    public final static ProjectQuery DEFAULT_INSTANCE;
    public int limit;
    public String pageToken;
    public String filter;
    /**
     * parent and orderBy get empty strings from their initializers, which run before the
     * constructor sets pageToken and filter. limit stays at 0.
     */
    public String parent = "";
    public String orderBy = "";
    private static volatile Parser<ProjectQuery> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(ProjectQuery.class, DEFAULT_INSTANCE = new ProjectQuery());
    }

    private ProjectQuery() {
        pageToken = "";
        filter = "";
    }

    // Answers the message runtime's numbered operations.
    @Override
    protected final Object a(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // A new message info is built from the default instance on each request for
                // operation 3. Unlike the parser, nothing here caches the result.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ProjectQuery();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser;
                if ((parser = PARSER) == null) {
                    synchronized (ProjectQuery.class) {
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
