/*
 * Message with an int, a nested Measure, a nested Flag and a double, whose base class
 * ProtoMessage2 reaches its type-specific pieces through dynamicMethod.
 */
package unnamed;

public final class Compound extends ProtoMessage2<Compound, MessageBuilder> implements MessageOrBuilder {
    public int id;
    public Measure measure;
    public Flag flag;
    public double weight;

    private Compound() {
    }

    @Override
    protected final Object dynamicMethod(int arg, Object input) {
        // The selector is shifted by one: 1 gives byte 1, 3 the message info, 4 a new instance, 5
        // a builder, 6 the default, 7 the parser; 2 and any other value give null.
        switch (arg - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new Compound();
            case 4:
                return new MessageBuilder<Compound>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<Compound> parser = PARSER;
                // Double-checked locking on the volatile field builds the parser only once.
                if (parser == null) {
                    synchronized (Compound.class) {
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

    private static volatile Parser<Compound> PARSER;
    public static final Compound DEFAULT_INSTANCE = new Compound();

    static {
        ProtoMessage2.registerDefaultInstance(Compound.class, DEFAULT_INSTANCE);
    }
}
