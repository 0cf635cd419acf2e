/*
 * Holds a person's profile strings and an int status as a message whose type-level hooks are all
 * answered by dynamicMethod. One DEFAULT_INSTANCE is registered when the class loads, and a parser
 * is made on first request and then shared by every later caller.
 */
package unnamed;

/** A person's profile as settings and comments carry it: id, name, email, avatar, status and locale. */
public final class Settings2 extends ProtoMessage2<Settings2, MessageBuilder> implements MessageOrBuilder {
    public static final Settings2 DEFAULT_INSTANCE = new Settings2();
    private static volatile Parser<Settings2> PARSER;
    public String id = "";
    public String displayName = "";
    public String email = "";
    public String avatarUrl = "";
    public int status;
    public String language = "";
    public String locale = "";
    public String theme = "";
    public String timezone = "";

    static {
        // Runs after DEFAULT_INSTANCE is assigned because static initializers run in textual
        // order; placed above that field, it would register null.
        ProtoMessage2.registerDefaultInstance(Settings2.class, DEFAULT_INSTANCE);
    }

    private Settings2() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Dispatches on method minus one; any code without a case, 1 included, falls to default
        // and yields null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new Settings2();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile read skips the lock once a parser exists; the second read inside
                // the lock stops two racing callers from each installing their own.
                Parser<Settings2> parser = PARSER;
                if (parser == null) {
                    synchronized (Settings2.class) {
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
