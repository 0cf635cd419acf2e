/*
 * Holds a ProtoExtra, a Score, a version, a bit field and a list of ProfileUpdate entries, with a
 * memoized initialization byte read and written by dynamicMethod. The entries list starts as the
 * shared empty list. ensureEntriesMutable swaps in a mutable copy whenever the current list
 * reports itself not mutable, so call it before changing the list in place. The default instance
 * is registered at class load.
 */
package unnamed;

public final class ProfileSync extends ProtoMessage2<ProfileSync, MessageBuilder> implements MessageOrBuilder {
    public static final ProfileSync DEFAULT_INSTANCE = new ProfileSync();
    private static volatile Parser<ProfileSync> PARSER;
    public ProtoExtra preferences;
    public Score contact;
    public int bitField0;
    public int version;
    public ProtoList<ProfileUpdate> entries = (ProtoList<ProfileUpdate>) (ProtoList) EmptyList.EMPTY_LIST;
    /**
     * Stays 2 until the default branch stores 0 or 1.
     */
    private byte memoizedIsInitialized = 2;

    static {
        ProtoMessage2.registerDefaultInstance(ProfileSync.class, DEFAULT_INSTANCE);
    }

    private ProfileSync() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                byte isInitialized = this.memoizedIsInitialized;
                return isInitialized;
            case 2: {
                Object[] objects = new Object[]{"", "", ProfileUpdate.class, "", ""};
                return newMessageInfo(DEFAULT_INSTANCE,
                        "",
                        objects);
            }
            case 3:
                return new ProfileSync();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser localParser = PARSER;
                if (localParser == null) {
                    synchronized (ProfileSync.class) {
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
            // Method 2 lands here: a null arg stores 0, and a non-null arg stores 1.
            default:
                byte initialized = (byte) (arg == null ? 0 : 1);
                this.memoizedIsInitialized = initialized;
                return null;
        }
    }

    /**
     * Copies only when needed, keeping a list that is already mutable. Repeated calls therefore
     * cost one isMutable check and never discard earlier additions.
     */
    public final void ensureEntriesMutable() {
        ProtoList<ProfileUpdate> list = this.entries;
        if (!list.isMutable()) {
            this.entries = mutableCopy(list);
        }
    }
}
