/*
 * Holds a large set of values in one message: kind and revision numbers, text fields such as
 * title, author, path, project, parent and file ids and mime type, nested messages for source
 * items, three links, a timestamp, status, history and a tag list, plus a lock flag and an untyped
 * kindValue. Its instance fields are all public and non-final; the message fields and kindValue
 * start null while every string starts non-null. dynamicMethod serves the registered default, new
 * instances, builders, message info and a parser created once on first use.
 */
package unnamed;

public final class Document extends ProtoMessage2<Document, MessageBuilder> implements MessageOrBuilder {
    private static volatile Parser<Document> PARSER;

    public static final Document DEFAULT_INSTANCE = new Document();

    public int kind;
    public String title = "";
    public String author = "";
    public String summary = "";
    public String path = "";
    public String slug = "";
    public ItemList source;
    public Link2 parent;
    public Link2 primary;
    public Link2 secondary;
    public int revision;
    public Timestamp meta;
    public RawDetailValue status;
    public boolean locked;
    public TimeRange2 history;
    public TagList links;
    public String projectId = "";
    // Set on the CreateFile request (CreateFileTask), which is sent as a Document; the file's
    // version (parentId) also comes back on every answered file.
    public String parentId = "";
    public String fileId = "";
    public String mimeType = "";
    /**
     * Typed as Object, so a reader has to check the runtime type before using it; it is null on a
     * new instance.
     */
    public Object kindValue;

    private Document() {
    }

    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            // Only two of the array's entries are not strings, Asset.class and RawEvent.class; no
            // field in this class is declared with either type, and the array is rebuilt on each
            // request 3.
            case 2: {
                Object[] objects = new Object[]{
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        Asset.class,
                        RawEvent.class,
                        "",
                        "",
                        "",
                        ""
                };
                return newMessageInfo(DEFAULT_INSTANCE,
                        "",
                        objects);
            }
            case 3:
                return new Document();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser<Document> parser = PARSER;
                if (parser == null) {
                    synchronized (Document.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                return null;
        }
    }

    static {
        registerDefaultInstance(Document.class, DEFAULT_INSTANCE);
    }
}
