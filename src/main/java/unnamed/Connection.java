/*
 * Records a link between two named ends: sourceName and targetName strings, an int weight and two
 * Link2 values, start and end. dynamicMethod answers Message's numbered requests for info, a new
 * Connection, a builder, the default or the parser.
 */
package unnamed;

public final class Connection extends Message<Connection, MessageBuilder> implements MessageOrBuilder {
    public static final Connection DEFAULT_INSTANCE;
    public String sourceName = "";
    public int weight;
    public String targetName = "";
    /**
     * Neither start nor end is set by the constructor, so both are null on a new Connection and on
     * the default.
     */
    public Link2 start;
    public Link2 end;
    private static volatile Parser<Connection> PARSER;

    private Connection() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object argument) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Five entries, the same count as the instance fields declared above.
                Object[] objects = new Object[]{"", "", "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new Connection();
            case 4:
                return new MessageBuilder<Connection>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Connection.class) {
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
        Connection instance = new Connection();
        // DEFAULT_INSTANCE is assigned before the instance goes to registerDefaultInstance, so any
        // dynamicMethod call made during registration already sees a non-null default.
        DEFAULT_INSTANCE = instance;
        Message.registerDefaultInstance(Connection.class, instance);
    }
}
