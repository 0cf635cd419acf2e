/*
 * Holds a kind, a version, two booleans, a bit field, an Object-typed payload, a ProfileDetails
 * reference and a list of ExtraField entries, serving the base class through dynamicMethod. Its
 * message-info array names the ProfileList, ResourceLink, ContactEntry2 and ExtraField classes.
 * The default instance is registered at class load.
 */
package unnamed;

public final class ProfileUpdate extends ProtoMessage2<ProfileUpdate, MessageBuilder> implements MessageOrBuilder {
    public static final ProfileUpdate DEFAULT_INSTANCE = new ProfileUpdate();
    private static volatile Parser<ProfileUpdate> PARSER;
    public int kind = 0;
    public int version;
    /**
     * Untyped and null at first, so readers check it and cast.
     */
    public Object payload;
    public boolean active;
    public ProtoList<ExtraField> entries = (ProtoList<ExtraField>) (ProtoList) EmptyList.EMPTY_LIST;
    public ProfileDetails details;
    public int bitField0;
    public boolean isAccountOwner;

    static {
        ProtoMessage2.registerDefaultInstance(ProfileUpdate.class, DEFAULT_INSTANCE);
    }

    private ProfileUpdate() {
    }


    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                // A new ten-entry array is allocated on each call. The classes written with the
                // package prefix are this same package's types.
                Object[] objects = new Object[]{"", "", "", "", unnamed.ProfileList.class, unnamed.ResourceLink.class, ContactEntry2.class, "", ExtraField.class, ""};
                return newMessageInfo(DEFAULT_INSTANCE,
                        "",
                        objects);
            }
            case 3:
                return new ProfileUpdate();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Lazy, double-checked parser creation, so at most one ParserImpl is ever stored.
                Parser localParser = PARSER;
                if (localParser == null) {
                    synchronized (ProfileUpdate.class) {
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
