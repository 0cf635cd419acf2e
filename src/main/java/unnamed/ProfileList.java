/*
 * Holds a token, a total, a bit field, a list of Revision entries and references to
 * VisibilityFlags, QuotaLimitList and ParcelableLevel, all public and mutable. It serves the base
 * class through dynamicMethod. The Revision list starts as the shared empty list, and the default
 * instance is registered at class load.
 */
package unnamed;

public final class ProfileList extends ProtoMessage2<ProfileList, MessageBuilder> implements MessageOrBuilder {
    public static final ProfileList DEFAULT_INSTANCE = new ProfileList();
    private static volatile Parser<ProfileList> PARSER;
    public String token = "";
    /**
     * Message references here start null, so readers must check before following them.
     */
    public VisibilityFlags visibility;
    public QuotaLimitList quota;
    public int total;
    public ProtoList<Revision> revisions = (ProtoList<Revision>) (ProtoList) EmptyList.EMPTY_LIST;
    public int bitField0;
    // The address's internal/external level.
    public ParcelableLevel level;

    static {
        ProtoMessage2.registerDefaultInstance(ProfileList.class, DEFAULT_INSTANCE);
    }

    private ProfileList() {
    }


    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                // Always reports 1, since this type keeps no memoized byte.
                return (byte) 1;
            case 2: {
                Object[] objects = new Object[]{"", "", "", Revision.class, "", ""};
                return newMessageInfo(DEFAULT_INSTANCE,
                        "",
                        objects);
            }
            case 3:
                return new ProfileList();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Read once into a local so the common case costs one volatile read. The lock is
                // taken only while PARSER is null.
                Parser localParser = PARSER;
                if (localParser == null) {
                    synchronized (ProfileList.class) {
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
