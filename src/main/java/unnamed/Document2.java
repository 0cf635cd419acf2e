/*
 * Message type for a titled document: the title starts empty, pages start as the shared empty list
 * and metadata stays null until set. dynamicMethod serves the runtime, and the message info it
 * builds lists Document.class, the element type of pages.
 */
package unnamed;

public final class Document2 extends Message<Document2, MessageBuilder> implements MessageOrBuilder {
    public static final Document2 DEFAULT_INSTANCE;
    public String title = "";
    public ImmutableList2<Document> pages;
    public Title metadata;
    private static volatile Parser<Document2> PARSER;

    private Document2() {
        // The raw cast lets the one shared empty list stand as a list of Document.
        this.pages = (ImmutableList2<Document>) (ImmutableList2) EmptyList.EMPTY;
    }

    @Override
    protected final Object dynamicMethod(int method, Object argument) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", Document.class, ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new Document2();
            case 4:
                return new MessageBuilder<Document2>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Document2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }

                        // Returning from inside the lock gives the same parser the outer return
                        // would.
                        return parser;
                    }
                }

                return parser;
            default:
                return null;
        }
    }

    static {
        // The default is built here, after every other static field is declared, and registered at
        // once so lookups by class find it.
        Document2 instance = new Document2();
        DEFAULT_INSTANCE = instance;
        Message.registerDefaultInstance(Document2.class, instance);
    }
}
