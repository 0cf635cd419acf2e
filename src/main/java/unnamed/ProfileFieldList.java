/*
 * Holds a list of ProfileField entries plus a memoized initialization byte, and serves the base
 * class through dynamicMethod. The list starts as the shared EmptyList.EMPTY_LIST. The default
 * instance is registered at class load, and one parser is made lazily.
 */
package unnamed;

public final class ProfileFieldList extends ProtoMessage2<ProfileFieldList, MessageBuilder> implements MessageOrBuilder {
    public static final ProfileFieldList DEFAULT_INSTANCE = new ProfileFieldList();
    private static volatile Parser<ProfileFieldList> PARSER;
    /**
     * Every new instance starts out pointing at the same EMPTY_LIST object, reached through an
     * unchecked cast.
     */
    public ProtoList<ProfileField> fields = (ProtoList<ProfileField>) (ProtoList) EmptyList.EMPTY_LIST;
    private byte memoizedIsInitialized = 2;

    static {
        ProtoMessage2.registerDefaultInstance(ProfileFieldList.class, DEFAULT_INSTANCE);
    }

    private ProfileFieldList() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                // Returns whatever the default branch last stored, or 2 if that branch never ran
                // on this instance.
                byte isInitialized = this.memoizedIsInitialized;
                return isInitialized;
            case 2: {
                Object[] objects = new Object[]{"", ProfileField.class};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new ProfileFieldList();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser localParser = PARSER;
                if (localParser == null) {
                    synchronized (ProfileFieldList.class) {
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
                // For example, a call with method 2 and a non-null arg sets the byte to 1, which
                // method 1 then returns.
                byte initialized = (byte) (arg == null ? 0 : 1);
                this.memoizedIsInitialized = initialized;
                return null;
        }
    }
}
