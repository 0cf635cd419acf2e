/*
 * Coordinates is a message with an int kind and two doubles, latitude and longitude, and no list
 * or nested message fields. dynamicMethod serves the base class's numbered operations and creates
 * the shared parser the first time it is requested.
 */
package unnamed;

public final class Coordinates extends ProtoMessage2<Coordinates, MessageBuilder> implements MessageOrBuilder
{
    public static final Coordinates DEFAULT_INSTANCE;
    private static volatile Parser<Coordinates> parser;
    public int kind;
    public double latitude;
    public double longitude;
    
    /**
     * Nothing needs setting here, because primitive fields default to 0 and 0.0.
     */
    private Coordinates() {
    }
    
    @Override
    protected final Object dynamicMethod(final int n, final Object o) {
        switch (n - 1) {
            case 4: {
                return new MessageBuilder<>(Coordinates.DEFAULT_INSTANCE);
            }
            case 3: {
                return new Coordinates();
            }
            case 2: {
                return ProtoMessage2.newMessageInfo(Coordinates.DEFAULT_INSTANCE, "", new Object[] { "", "", "" });
            }
            case 5: {
                return Coordinates.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser<Coordinates> parser2;
                // If two threads arrive before the parser exists, only the first to take the lock
                // builds it; the second finds it on the recheck.
                if ((parser2 = Coordinates.parser) == null) {
                    synchronized (Coordinates.class) {
                        if ((parser2 = Coordinates.parser) == null) {
                            parser2 = new ParserImpl<>(Coordinates.DEFAULT_INSTANCE);
                            Coordinates.parser = parser2;
                        }
                    }
                }
                return parser2;
            }
            case 0: {
                // Case 0 (n = 1) always answers the byte 1.
                return (byte)1;
            }
            default: {
                return null;
            }
        }
    }
    
    static {
        ProtoMessage2.registerDefaultInstance(Coordinates.class, DEFAULT_INSTANCE = new Coordinates());
    }
}
