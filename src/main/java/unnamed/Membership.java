/*
 * Holds two ints and a LookupContext reference in public fields and serves the base class through
 * dynamicMethod. Class loading builds and registers the default instance. The parser is created
 * lazily and shared.
 */
package unnamed;

public final class Membership extends ProtoMessage2<Membership, MessageBuilder> implements MessageOrBuilder {
    public static final Membership DEFAULT_INSTANCE = new Membership();
    private static volatile Parser<Membership> PARSER;
    public int version;
    public int count;
    /**
     * Starts null, and nothing here creates a LookupContext, so readers must expect null.
     */
    public LookupContext metadata;

    static {
        ProtoMessage2.registerDefaultInstance(Membership.class, DEFAULT_INSTANCE);
    }

    private Membership() {
    }


    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                // AffinityType.verifier() is called afresh each time this case runs, and its
                // result travels in the array with the default instance.
                Object[] objects = new Object[]{"", "", AffinityType.verifier(), ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new Membership();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser localParser = PARSER;
                if (localParser == null) {
                    // Locking on the class object serialises first-time parser creation across all
                    // instances.
                    synchronized (Membership.class) {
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
