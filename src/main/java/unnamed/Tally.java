/*
 * Holds a single public int count, 0 until set, in a ProtoMessage2 message whose dynamicMethod
 * hands out the default, new instances, builders, message info and a lazily made parser.
 */
package unnamed;

public final class Tally extends ProtoMessage2<Tally, MessageBuilder> implements MessageOrBuilder {
    private static volatile Parser<Tally> PARSER;

    public static final Tally DEFAULT_INSTANCE = new Tally();

    public int count;

    /**
     * Reading the object-typed ProtoArrayList.EMPTY makes the JVM initialise ProtoArrayList first
     * if it has not been already, so creating the default here can trigger that.
     */
    private Tally() {
        // Reads the shared empty list; the value itself is not kept.
        ProtoArrayList<Object> emptyList = ProtoArrayList.EMPTY;
    }

    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = new Object[]{
                        ""
                };
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new Tally();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser<Tally> parser = PARSER;
                if (parser == null) {
                    // Locks on the class object, the same monitor any static synchronized method
                    // of Tally would use.
                    synchronized (Tally.class) {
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
        registerDefaultInstance(Tally.class, DEFAULT_INSTANCE);
    }
}
