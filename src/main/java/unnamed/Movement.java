/*
 * Holds an int kind with three nested messages, a Vertex position, SizeSettings progress and a
 * Tally, as public fields; each nested one stays null until assigned. dynamicMethod answers the
 * numbered requests, creating its parser once and reusing it.
 */
package unnamed;

public final class Movement extends ProtoMessage2<Movement, MessageBuilder> implements MessageOrBuilder {
    private static volatile Parser<Movement> PARSER;

    public static final Movement DEFAULT_INSTANCE = new Movement();

    public int kind;
    public Vertex position;
    public SizeSettings progress;
    /**
     * Tally here is the message type declared in Tally.java, which holds a single int count.
     */
    public Tally tally;

    private Movement() {
    }

    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = new Object[]{
                        "",
                        "",
                        "",
                        ""
                };
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new Movement();
            // The builder is made over DEFAULT_INSTANCE, not over the receiver, and arg is not
            // passed in, so what it is given does not depend on the receiver's fields.
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser<Movement> parser = PARSER;
                if (parser == null) {
                    synchronized (Movement.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                return null;
        }
    }

    static {
        registerDefaultInstance(Movement.class, DEFAULT_INSTANCE);
    }
}
