/*
 * Holds a version's identifying strings, optional link, count and creation-time messages, and its
 * number. dynamicMethod answers the runtime's numbered requests and builds at most one parser.
 */
package unnamed;

/** A version (iteration) as the server sends it. */
public final class RawIteration extends ProtoMessage2<RawIteration, MessageBuilder> implements MessageOrBuilder {
    public static final RawIteration DEFAULT_INSTANCE = new RawIteration();
    private static volatile Parser<RawIteration> PARSER;
    public String id = "";
    public String name = "";
    public String title = "";
    public String label = "";
    public String path = "";
    public String projectId = "";
    public Link2 link;
    public CountInfo count;
    /** Its place among its collection's versions, from 1 in the order they were made. */
    public int number;
    /**
     * Null until set, like link and count; the default instance has no creation time.
     */
    public StyleMessage createTime;

    static {
        ProtoMessage2.registerDefaultInstance(RawIteration.class, DEFAULT_INSTANCE);
    }

    private RawIteration() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                // Request 1 always answers 1, reporting every instance as initialized.
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                // A new empty instance, never the shared DEFAULT_INSTANCE.
                return new RawIteration();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<RawIteration> parser = PARSER;
                if (parser == null) {
                    synchronized (RawIteration.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Unknown request numbers, including 2, get null.
                return null;
        }
    }
}
