/*
 * Holds two ints, a long total and a presence word for one message type, with all generic requests
 * dispatched through dynamicMethod. Its object array for newMessageInfo ends with
 * FieldVerifiers.counterVerifier after three empty entries. The static block registers the one
 * default instance that builders and the parser are created from.
 */
package unnamed;

public final class CounterInfo extends ProtoMessage2<CounterInfo, MessageBuilder> implements MessageOrBuilder {
    private static volatile Parser<CounterInfo> PARSER;
    // Presence bits of the optional fields, set by the event builders.
    public int bitField0;
    public static final CounterInfo DEFAULT_INSTANCE;

    private CounterInfo() {
    }

    public int count;
    public int limit;
    public long total;

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Subtracting one maps method 3 to case 2, the object array given to newMessageInfo;
        // unmatched methods return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{
                        "",
                        "",
                        "",
                        FieldVerifiers.counterVerifier
                });
            case 3:
                return new CounterInfo();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<CounterInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (CounterInfo.class) {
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
        // Class initialisation builds the default instance and assigns DEFAULT_INSTANCE before the
        // registration call hands it out.
        CounterInfo defaultInstance = new CounterInfo();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage2.registerDefaultInstance(CounterInfo.class, DEFAULT_INSTANCE);
    }
}
