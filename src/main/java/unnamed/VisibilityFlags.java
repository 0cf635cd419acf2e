/*
 * Holds two booleans, a private flags int and a type number in public fields, and serves the base
 * class through dynamicMethod. The default instance is built and registered when the class loads.
 * A single parser is created on first request and reused by every later call.
 */
package unnamed;

public final class VisibilityFlags extends ProtoMessage2<VisibilityFlags, MessageBuilder> implements MessageOrBuilder {
    public static final VisibilityFlags DEFAULT_INSTANCE = new VisibilityFlags();
    private static volatile Parser<VisibilityFlags> PARSER;
    /**
     * Booleans start false, so a new instance has both set to false until assigned.
     */
    public boolean showEmail;
    private int flags;
    public boolean showPhone;
    // The settings' type number, marked present by bit 2 of the email.
    public int typeNumber;

    static {
        ProtoMessage2.registerDefaultInstance(VisibilityFlags.class, DEFAULT_INSTANCE);
    }

    private VisibilityFlags() {
    }


    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            // Constant 1, since no memoized byte is kept.
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = new Object[]{"", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new VisibilityFlags();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Reading the volatile field once into a local spares a second read on the common
                // path.
                Parser localParser = PARSER;
                if (localParser == null) {
                    synchronized (VisibilityFlags.class) {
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
        }
        return null;
    }
}
