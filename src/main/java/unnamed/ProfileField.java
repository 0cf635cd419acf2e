/*
 * Holds an Object-typed value, a ProfileValue key and an int kind in public fields. It also keeps
 * a memoized initialization byte that dynamicMethod both reports and records. The default instance
 * is registered at class load, and the parser is made once on demand.
 */
package unnamed;

public final class ProfileField extends ProtoMessage2<ProfileField, MessageBuilder> implements MessageOrBuilder {
    public static final ProfileField DEFAULT_INSTANCE = new ProfileField();
    private static volatile Parser<ProfileField> PARSER;
    public Object value;
    public ProfileValue key;
    /**
     * Starts at 2, a value the default branch never stores since that branch writes only 0 or 1. A
     * 2 therefore shows that branch has not run on this instance.
     */
    private byte memoizedIsInitialized = 2;
    public int kind = 0;
    private int flags;

    static {
        ProtoMessage2.registerDefaultInstance(ProfileField.class, DEFAULT_INSTANCE);
    }

    private ProfileField() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                byte isInitialized = this.memoizedIsInitialized;
                return isInitialized;
            case 2: {
                Object[] objects = new Object[]{"", "", "", "", ProtoMessage.class, EnumVerifiers.PROFILE_FIELD};
                return newMessageInfo(DEFAULT_INSTANCE,
                        "",
                        objects);
            }
            case 3:
                return new ProfileField();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser localParser = PARSER;
                if (localParser == null) {
                    synchronized (ProfileField.class) {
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
            // Method 2 reaches here, as does any other unlisted number. A null arg stores 0,
            // anything else stores 1, and the call returns null.
            default:
                byte initialized = (byte) (arg == null ? 0 : 1);
                this.memoizedIsInitialized = initialized;
                return null;
        }
    }
}
