/*
 * Groups nested Location2, Address and Score references with flags, a version and a string in
 * public fields, and serves the base class through dynamicMethod. There are two fields each of
 * Location2 and Address, all starting null, so nested parts are absent until assigned. The default
 * instance is registered at class load.
 */
package unnamed;

public final class ProfileDetails extends ProtoMessage2<ProfileDetails, MessageBuilder> implements MessageOrBuilder {
    public static final ProfileDetails DEFAULT_INSTANCE = new ProfileDetails();
    private static volatile Parser<ProfileDetails> PARSER;
    public Location2 location;
    public Address address;
    public boolean verified;
    public int version;
    public Score contact;
    public int bitField0;
    public boolean isPrimary;
    public Address name;
    public Location2 photo;
    // The source record the field was read from.
    public String source = "";

    static {
        ProtoMessage2.registerDefaultInstance(ProfileDetails.class, DEFAULT_INSTANCE);
    }

    private ProfileDetails() {
    }


    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                // A fresh five-entry array is allocated on every call.
                Object[] objects = new Object[]{"", "", "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE,
                        "",
                        objects);
            }
            case 3:
                return new ProfileDetails();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Double-checked creation keeps locking off the path once PARSER is set. It also
                // stops two threads from each storing a different parser.
                Parser localParser = PARSER;
                if (localParser == null) {
                    synchronized (ProfileDetails.class) {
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
