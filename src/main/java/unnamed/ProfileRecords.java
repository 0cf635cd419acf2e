/*
 * Holds a version, a count, a LookupContext reference and a list of ProfileValue entries in public
 * fields, serving the base class through dynamicMethod. The list starts as the shared empty list
 * and the context starts null. The default instance is registered at class load.
 */
package unnamed;

public final class ProfileRecords extends ProtoMessage2<ProfileRecords, MessageBuilder> implements MessageOrBuilder {
    public static final ProfileRecords DEFAULT_INSTANCE = new ProfileRecords();
    private static volatile Parser<ProfileRecords> PARSER;
    public int version;
    public LookupContext metadata;
    public int count;
    public ProtoList<ProfileValue> values = (ProtoList<ProfileValue>) (ProtoList) EmptyList.EMPTY_LIST;

    static {
        ProtoMessage2.registerDefaultInstance(ProfileRecords.class, DEFAULT_INSTANCE);
    }

    private ProfileRecords() {
    }


    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                // AffinityType.verifier() is evaluated each time this case runs, and the array is
                // not cached here.
                Object[] objects = new Object[]{"", "", AffinityType.verifier(), "", "", ProfileValue.class};
                return newMessageInfo(DEFAULT_INSTANCE,
                        "",
                        objects);
            }
            case 3:
                return new ProfileRecords();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // One ParserImpl is stored for the whole class. Threads that find PARSER null
                // re-check it under the class lock before creating one.
                Parser localParser = PARSER;
                if (localParser == null) {
                    synchronized (ProfileRecords.class) {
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
