package unnamed;

/** A project's link: its name, parent project, URL, the URL as shown, and its card's look. */
public final class Link3 extends ProtoMessage2<Link3, MessageBuilder> implements MessageOrBuilder {
    public static final Link3 DEFAULT_INSTANCE = new Link3();
    private static volatile Parser<Link3> PARSER;
    public String linkName = "";
    public String parentName = "";
    public String url = "";
    public String displayUrl = "";
    // What the link card shows: its title, logo image (a name or an https URL) and colour.
    public String title = "";
    public String image = "";
    public ColorValue color;

    static {
        ProtoMessage2.registerDefaultInstance(Link3.class, DEFAULT_INSTANCE);
    }

    private Link3() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new Link3();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<Link3> parser = PARSER;
                if (parser == null) {
                    synchronized (Link3.class) {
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
