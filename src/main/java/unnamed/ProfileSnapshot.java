/*
 * Holds a version, a page size, two cursor strings, a ProfileDetails reference and a list of
 * ProfileSync entries. It also keeps a memoized initialization byte that dynamicMethod reports for
 * method 1 and records on its default branch. The default instance is registered at class load,
 * and one parser is built lazily.
 */
package unnamed;

public final class ProfileSnapshot extends ProtoMessage2<ProfileSnapshot, MessageBuilder> implements MessageOrBuilder {
    public static final ProfileSnapshot DEFAULT_INSTANCE = new ProfileSnapshot();
    private static volatile Parser<ProfileSnapshot> PARSER;
    public int version;
    public ProfileDetails profile;
    public String cursor = "";
    public int pageSize;
    /**
     * Starts at 2, outside the 0 and 1 that the default branch writes, so it marks that branch as
     * not yet run.
     */
    private byte memoizedIsInitialized = 2;
    /**
     * Starts as the shared EmptyList.EMPTY_LIST via an unchecked cast.
     */
    public ProtoList<ProfileSync> snapshots = (ProtoList<ProfileSync>) (ProtoList) EmptyList.EMPTY_LIST;
    public String nextCursor = "";

    static {
        ProtoMessage2.registerDefaultInstance(ProfileSnapshot.class, DEFAULT_INSTANCE);
    }

    private ProfileSnapshot() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                byte isInitialized = this.memoizedIsInitialized;
                return isInitialized;
            case 2: {
                Object[] objects = new Object[]{"", "", "", ProfileSync.class, "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE,
                        "",
                        objects);
            }
            case 3:
                return new ProfileSnapshot();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser localParser = PARSER;
                if (localParser == null) {
                    synchronized (ProfileSnapshot.class) {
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
            // Reached by method 2 and every number without a case. For example, a null arg stores
            // 0, so a later method-1 call returns 0.
            default:
                byte initialized = (byte) (arg == null ? 0 : 1);
                this.memoizedIsInitialized = initialized;
                return null;
        }
    }
}
