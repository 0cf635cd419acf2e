/*
 * Holds a long seconds, a source string and a FileOwner version as a message. dynamicMethod maps
 * request numbers to the message info, new instances, builders, the default instance and a parser
 * that the double-checked lock creates at most once.
 */
package unnamed;

public final class FileSpec extends Message<FileSpec, MessageBuilder> implements MessageOrBuilder {
    public static final FileSpec DEFAULT_INSTANCE;
    public long seconds;
    public String source = "";
    public FileOwner version;
    private static volatile Parser<FileSpec> PARSER;

    private FileSpec() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object argument) {
        // Example: method 5 gives case 4 and returns a MessageBuilder seeded with
        // DEFAULT_INSTANCE; method 2 gives 1, which has no case, so the result is null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new FileSpec();
            case 4:
                return new MessageBuilder<FileSpec>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    // The class object is the lock, so every thread creating the FileSpec parser
                    // contends on the same monitor.
                    synchronized (FileSpec.class) {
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
        FileSpec instance = new FileSpec();
        DEFAULT_INSTANCE = instance;
        Message.registerDefaultInstance(FileSpec.class, instance);
    }
}
