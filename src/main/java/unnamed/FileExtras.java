/*
 * Pairs name and path strings with a Layout image in one message; the static block builds
 * DEFAULT_INSTANCE, and dynamicMethod either hands it out or uses it to make the message info,
 * builders and one shared parser.
 */
package unnamed;

public final class FileExtras extends Message<FileExtras, MessageBuilder> implements MessageOrBuilder {
    public static final FileExtras DEFAULT_INSTANCE;
    public String name = "";
    public String path = "";
    /**
     * The constructor leaves this null, so a new FileExtras and the default instance both have no
     * image.
     */
    public Layout image;
    private static volatile Parser<FileExtras> PARSER;

    private FileExtras() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object argument) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new FileExtras();
            case 4:
                return new MessageBuilder<FileExtras>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Unlocked fast path: once a parser has been stored, later callers return it
                // without taking the class lock.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (FileExtras.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }

                        return parser;
                    }
                }

                return parser;
            default:
                return null;
        }
    }

    static {
        FileExtras instance = new FileExtras();
        DEFAULT_INSTANCE = instance;
        Message.registerDefaultInstance(FileExtras.class, instance);
    }
}
