/*
 * Builds the message plumbing for an annotation: dynamicMethod maps each method number, less one,
 * to a fresh instance, a builder, the shared default or the parser.
 */
package unnamed;

/** One annotation of a result: its type number and a oneof value (valueCase says which). */
public final class Annotation extends ProtoMessage2<Annotation, MessageBuilder> implements MessageOrBuilder {
    public static final Annotation DEFAULT_INSTANCE = new Annotation();
    private static volatile Parser<Annotation> PARSER;
    public int valueType;
    public int valueCase;
    public Object value;

    static {
        // Registers the shared default under this class once, when the class loads.
        ProtoMessage2.registerDefaultInstance(Annotation.class, DEFAULT_INSTANCE);
    }

    private Annotation() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Example: method 7 gives index 6, the parser, while method 2 and any number above 7 fall
        // to default and give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new Annotation();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<Annotation> parser = PARSER;
                // The volatile read lets later callers skip the lock, and the second read inside
                // it stops two threads from each making a parser.
                if (parser == null) {
                    synchronized (Annotation.class) {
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
