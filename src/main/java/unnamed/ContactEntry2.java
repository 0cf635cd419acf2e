/*
 * Carries three ints, two strings and an Object-typed value, all public and mutable, and serves
 * the base class through dynamicMethod. Loading the class builds the default instance before
 * registering it, so registration never receives null.
 */
package unnamed;

public final class ContactEntry2 extends ProtoMessage2<ContactEntry2, MessageBuilder> implements MessageOrBuilder {
    public static final ContactEntry2 DEFAULT_INSTANCE = new ContactEntry2();
    private static volatile Parser<ContactEntry2> PARSER;
    public String label = "";
    public int index = 0;
    /**
     * Typed as Object and starting null, so any reader has to check for null and cast.
     */
    public Object value;
    public int kind;
    // Bit 1 marks the account id as set.
    public int bits;
    public String accountId = "";

    static {
        ProtoMessage2.registerDefaultInstance(ContactEntry2.class, DEFAULT_INSTANCE);
    }

    private ContactEntry2() {
    }


    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = new Object[]{"", "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new ContactEntry2();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            // Double-checked creation keeps the unlocked read cheap on later calls. The second
            // read inside the lock keeps two racing threads from each publishing a ParserImpl.
            case 6: {
                Parser localParser = PARSER;
                if (localParser == null) {
                    synchronized (ContactEntry2.class) {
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
