/*
 * Holds an x and y int pair for one message type, with two empty-string entries for newMessageInfo
 * and no presence word. As in the other message types, dynamicMethod returns new instances, a
 * builder, the default instance or the lazily built parser.
 */
package unnamed;

public final class PointInfo extends ProtoMessage2<PointInfo, MessageBuilder> implements MessageOrBuilder {
    private static volatile Parser<PointInfo> PARSER;
    public static final PointInfo DEFAULT_INSTANCE;

    private PointInfo() {
    }

    public int x;
    public int y;

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Shifting method down by one means case 0 answers method 1 with the byte 1 and case 6
        // answers method 7.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{
                        "",
                        ""
                });
            case 3:
                return new PointInfo();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<PointInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (PointInfo.class) {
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

    static {
        // Built and registered while the class initialises, before any caller can ask for it.
        PointInfo defaultInstance = new PointInfo();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage2.registerDefaultInstance(PointInfo.class, DEFAULT_INSTANCE);
    }
}
