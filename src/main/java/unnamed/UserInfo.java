/*
 * Serves the author message type to ProtoMessage2 through dynamicMethod, building its parser once
 * on first request.
 */
package unnamed;

/** A person as an iteration's author: display name, account name and photo. */
public final class UserInfo extends ProtoMessage2<UserInfo, MessageBuilder> implements MessageOrBuilder {
    public static final UserInfo DEFAULT_INSTANCE = new UserInfo();
    private static volatile Parser<UserInfo> PARSER;
    public String displayName = "";
    public String accountName = "";
    public String photoUrl = "";

    static {
        // Static initializers run in textual order, so DEFAULT_INSTANCE is already assigned when
        // it is registered here.
        ProtoMessage2.registerDefaultInstance(UserInfo.class, DEFAULT_INSTANCE);
    }

    private UserInfo() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Shifting by one maps methods 1, 3, 4, 5, 6 and 7 to cases; method 2 and any other value
        // give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new UserInfo();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<UserInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (UserInfo.class) {
                        // Rereading under the lock stops a thread that lost the race from
                        // replacing the parser the first one stored.
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
