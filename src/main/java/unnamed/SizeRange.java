/*
 * Holds three long fields and one int, plus a presence word, and passes five entries to
 * newMessageInfo with FieldVerifiers.sizeRangeVerifier in the middle. ConfigMessage holds one of
 * these in statsConfig. dynamicMethod serves the generic requests from the registered default
 * instance.
 */
package unnamed;

public final class SizeRange extends ProtoMessage2<SizeRange, MessageBuilder> implements MessageOrBuilder {
    private static volatile Parser<SizeRange> PARSER;
    // Presence bits of the optional fields, set by the event builders.
    public int bitField0;
    public static final SizeRange DEFAULT_INSTANCE;

    private SizeRange() {
    }

    public long minSize;
    public int maxSize;
    public long stepSize;
    public long bufferSize;

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Case numbers are method minus one, so method 7 reaches case 6 and returns the cached or
        // newly built parser.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{
                        "",
                        "",
                        FieldVerifiers.sizeRangeVerifier,
                        "",
                        ""
                });
            case 3:
                return new SizeRange();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<SizeRange> parser = PARSER;
                if (parser == null) {
                    synchronized (SizeRange.class) {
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
        // DEFAULT_INSTANCE is assigned before registration, so the registered reference and the
        // static field are the same object.
        SizeRange defaultInstance = new SizeRange();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage2.registerDefaultInstance(SizeRange.class, DEFAULT_INSTANCE);
    }
}
