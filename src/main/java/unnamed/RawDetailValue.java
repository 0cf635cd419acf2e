/*
 * Holds a status detail as a oneof: kind says which case value carries. dynamicMethod serves the
 * runtime's numbered requests and creates one shared parser lazily.
 */
package unnamed;

/** A file's status detail: a oneof whose kind says what value holds (2 and 3: a label string). */
public final class RawDetailValue extends ProtoMessage2<RawDetailValue, MessageBuilder> implements MessageOrBuilder {
    public static final RawDetailValue DEFAULT_INSTANCE = new RawDetailValue();
    private static volatile Parser<RawDetailValue> PARSER;
    /**
     * 0 in the default instance, where value is null; check kind before casting value, since
     * value's type follows the case.
     */
    public int kind;
    public Object value;

    static {
        ProtoMessage2.registerDefaultInstance(RawDetailValue.class, DEFAULT_INSTANCE);
    }

    /**
     * Private: in this class, new instances come only from request 4 and the static default.
     */
    private RawDetailValue() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Request numbers start at 1; request 2 and numbers past 7 return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new RawDetailValue();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<RawDetailValue> parser = PARSER;
                if (parser == null) {
                    synchronized (RawDetailValue.class) {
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
