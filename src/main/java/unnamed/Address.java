/*
 * Keeps six strings and two ints in public mutable fields and answers the base class through one
 * numbered dispatch. The default instance is built and registered when the class loads. New
 * instances, builders and a single lazily built parser all come from dynamicMethod, so outside
 * code never needs the private constructor.
 */
package unnamed;

public final class Address extends ProtoMessage2<Address, MessageBuilder> implements MessageOrBuilder {
    public static final Address DEFAULT_INSTANCE = new Address();
    /**
     * Static, so one parser serves every instance. Volatile, so a thread that reads it as non-null
     * also sees the finished ParserImpl.
     */
    private static volatile Parser<Address> PARSER;
    public String street = "";
    public String city = "";
    public int kind;
    public String postalCode = "";
    public int bitField0;
    public String displayName = "";
    // A name's primary and secondary parts, marked present by bits 2 and 4.
    public String primaryText = "";
    public String secondaryText = "";

    static {
        ProtoMessage2.registerDefaultInstance(Address.class, DEFAULT_INSTANCE);
    }

    private Address() {
    }


    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Subtracting one maps method 1 to case 0 and method 7 to case 6. Method 2 becomes the
        // unlisted case 1 and, like any number outside 1..7, returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] object = new Object[]{"", "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE,
                        "",
                        object);
            }
            case 3:
                return new Address();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser localParser = PARSER;
                if (localParser == null) {
                    synchronized (Address.class) {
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
