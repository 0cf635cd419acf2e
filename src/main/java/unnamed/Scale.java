/*
 * Message with an int count and two doubles, factor and offset, where factor starts at 1.0 rather
 * than zero for every instance created.
 */
package unnamed;

public final class Scale extends ProtoMessage2<Scale, MessageBuilder> implements MessageOrBuilder {
    public int count;
    /**
     * Because of this initializer, DEFAULT_INSTANCE and each new Scale from case 3 carry factor
     * 1.0 until it is set.
     */
    public double factor = 1.0;
    public double offset;

    private int unused;

    private Scale() {
    }

    @Override
    protected final Object dynamicMethod(int arg, Object input) {
        switch (arg - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The third info entry is the FieldNames.FACTOR constant instead of a literal.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", FieldNames.FACTOR, "", ""});
            case 3:
                return new Scale();
            case 4:
                return new MessageBuilder<Scale>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<Scale> parser = PARSER;
                // PARSER stays null until the first call with arg 7, and that parser is reused
                // afterwards.
                if (parser == null) {
                    synchronized (Scale.class) {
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

    private static volatile Parser<Scale> PARSER;
    public static final Scale DEFAULT_INSTANCE = new Scale();

    static {
        ProtoMessage2.registerDefaultInstance(Scale.class, DEFAULT_INSTANCE);
    }
}
