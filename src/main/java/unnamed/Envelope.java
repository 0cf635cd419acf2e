/*
 * Envelope is a message wrapping one RequestProto field named content, which starts as null, and
 * ContainerResponse holds one of them. dynamicMethod answers the base class's numbered operations
 * by returning a builder, a new instance, message info, the default instance or the parser.
 */
package unnamed;

public final class Envelope extends ProtoMessage2<Envelope, MessageBuilder> implements MessageOrBuilder
{
    public static final Envelope DEFAULT_INSTANCE;
    private static volatile Parser<Envelope> parser;
    public RequestProto content;

    private Envelope() {
    }

    @Override
    protected final Object dynamicMethod(final int n, final Object o) {
        // Subtracting one maps n = 1..7 onto cases 0..6, but only cases 0, 2, 3, 4, 5 and 6 exist,
        // so n = 2 returns null.
        switch (n - 1) {
            case 4: {
                return new MessageBuilder<>(Envelope.DEFAULT_INSTANCE);
            }
            case 3: {
                return new Envelope();
            }
            case 2: {
                return ProtoMessage2.newMessageInfo(Envelope.DEFAULT_INSTANCE, "", new Object[] { "" });
            }
            case 5: {
                return Envelope.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser<Envelope> parser2;
                if ((parser2 = Envelope.parser) == null) {
                    synchronized (Envelope.class) {
                        if ((parser2 = Envelope.parser) == null) {
                            parser2 = new ParserImpl<>(Envelope.DEFAULT_INSTANCE);
                            Envelope.parser = parser2;
                        }
                    }
                }
                return parser2;
            }
            case 0: {
                return (byte)1;
            }
            default: {
                return null;
            }
        }
    }
    
    static {
        // DEFAULT_INSTANCE is built here, once, when the class initializes.
        ProtoMessage2.registerDefaultInstance(Envelope.class, DEFAULT_INSTANCE = new Envelope());
    }
}
