/*
 * Project record message holding a name, title, description, owner email, creation time as a
 * string, a permission level held as a raw int, and one more string field, d. It implements
 * ProjectOrBuilder and answers runtime operations through a, like the other messages here.
 */
package unnamed;

public final class Project2 extends GeneratedMessageLite<Project2, MessageBuilder> implements
        ProjectOrBuilder {
    public final static Project2 DEFAULT_INSTANCE;
    public String name;
    public String title;
    public String description;
    public String ownerEmail;
    public String createTime;
    /**
     * A raw int with a default of 0. No range check happens here, so any number can be stored.
     */
    public int permissionLevel;
    // The project's cover thumbnail URL; callers read it as d.
    public String d;
    private static volatile Parser<Project2> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(Project2.class,
                DEFAULT_INSTANCE = new Project2());
    }

    /**
     * Every String field starts empty, so a fresh instance, including the default one, holds no
     * null strings.
     */
    private Project2() {
        name = "";
        title = "";
        description = "";
        ownerEmail = "";
        createTime = "";
        d = "";
    }

    // Answers the message runtime's numbered operations.
    @Override
    protected final Object a(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
            case 3:
                return new Project2();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser;
                if ((parser = PARSER) == null) {
                    synchronized (Project2.class) {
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
