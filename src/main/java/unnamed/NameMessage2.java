/*
 * Defines a message of two strings, name and text, each starting empty, on the ProtoMessage2 base.
 * The static block registers DEFAULT_INSTANCE. dynamicMethod hands the base class that instance,
 * fresh instances, builders wrapping it and a lazily made parser. The constructor is private, so
 * new instances come only through dynamicMethod.
 */
package unnamed;

/** A name and its display text. */
public final class NameMessage2 extends ProtoMessage2<NameMessage2, MessageBuilder> implements MessageOrBuilder {
    public static final NameMessage2 DEFAULT_INSTANCE = new NameMessage2();
    private static volatile Parser<NameMessage2> PARSER;
    public String name = "";
    public String text = "";

    static {
        ProtoMessage2.registerDefaultInstance(NameMessage2.class, DEFAULT_INSTANCE);
    }

    private NameMessage2() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new NameMessage2();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is made on first request under the class lock. The second read of the
                // volatile PARSER inside the lock stops a racing thread from replacing a parser
                // already stored.
                Parser<NameMessage2> parser = PARSER;
                if (parser == null) {
                    synchronized (NameMessage2.class) {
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
