/*
 * Payload is a message wrapping one Attribute field, which starts null, and PayloadMap keeps
 * Payload values keyed by string. dynamicMethod handles the base class's numbered operations and
 * creates the parser the first time it is asked for.
 */
package unnamed;

public final class Payload extends ProtoMessage2<Payload, MessageBuilder> implements MessageOrBuilder
{
    public static final Payload DEFAULT_INSTANCE;
    private static volatile Parser<Payload> parser;
    public Attribute attribute;

    private Payload() {
    }

    @Override
    protected final Object dynamicMethod(final int n, final Object o) {
        switch (n - 1) {
            case 4: {
                return new MessageBuilder<>(Payload.DEFAULT_INSTANCE);
            }
            case 3: {
                // Case 3 (n = 4) returns a fresh, empty Payload.
                return new Payload();
            }
            case 2: {
                return ProtoMessage2.newMessageInfo(Payload.DEFAULT_INSTANCE, "", new Object[] { "" });
            }
            case 5: {
                return Payload.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser<Payload> parser2;
                // After the first call, the volatile read finds the parser and skips the lock.
                if ((parser2 = Payload.parser) == null) {
                    synchronized (Payload.class) {
                        if ((parser2 = Payload.parser) == null) {
                            parser2 = new ParserImpl<>(Payload.DEFAULT_INSTANCE);
                            Payload.parser = parser2;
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
        // PayloadMapHolder reads this DEFAULT_INSTANCE, and touching it runs this block first.
        ProtoMessage2.registerDefaultInstance(Payload.class, DEFAULT_INSTANCE = new Payload());
    }
}
