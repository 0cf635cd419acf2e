/*
 * Holds two strings and four ints in public mutable fields and answers the base class through
 * dynamicMethod. Its message-info array includes FieldVerifiers.LOCATION. The default instance is
 * registered when the class loads, and the parser is built on first request.
 */
package unnamed;

public final class Location2 extends ProtoMessage2<Location2, MessageBuilder> implements MessageOrBuilder {
    public static final Location2 DEFAULT_INSTANCE = new Location2();
    private static volatile Parser<Location2> PARSER;
    public String label = "";
    public int zone;
    public int level;
    public int bitField0;
    public int type;
    public String url = "";

    static {
        ProtoMessage2.registerDefaultInstance(Location2.class, DEFAULT_INSTANCE);
    }

    private Location2() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Method 1 returns the constant 1 rather than a stored flag. Methods 3 to 7 give info,
        // instances, builders, the default and the parser. Method 2 and any other number give
        // null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = new Object[]{"", "", "", FieldVerifiers.LOCATION};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new Location2();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            // The local copy means the volatile PARSER is read once on the fast path. The re-read
            // inside the lock picks up a parser another thread may have just stored.
            case 6: {
                Parser localParser = PARSER;
                if (localParser == null) {
                    synchronized (Location2.class) {
                        Parser localParser2 = PARSER;
                        if (localParser2 == null) {
                            ParserImpl parserImpl = new ParserImpl(DEFAULT_INSTANCE);
                            PARSER = parserImpl;
                            return parserImpl;
                        }

                        return localParser2;
                    }
                }

                return localParser;
            }
            default:
                return null;
        }
    }
}
