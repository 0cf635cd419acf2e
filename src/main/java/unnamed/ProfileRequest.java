/*
 * Holds the response options and the list of ids for a people request. dynamicMethod answers the
 * message runtime's numbered requests with a fresh instance, a builder, the shared default
 * instance or a lazily made parser.
 */
package unnamed;

/** The GetPeople request: the ids of the people wanted and who asks. */
public final class ProfileRequest extends ProtoMessage2<ProfileRequest, MessageBuilder> implements MessageOrBuilder {
    public static final ProfileRequest DEFAULT_INSTANCE;
    private static volatile Parser<ProfileRequest> parser;
    public ResponseOptions options;
    public StringList ids;

    private ProfileRequest() {
    }

    @Override
    protected final Object dynamicMethod(int n, Object o) {
        // Cases are offset by one from n: 1 reports initialized (byte 1), 4 a new message, 5 a
        // builder, 6 the default, 7 the parser. Any other number returns null.
        switch (n - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new ProfileRequest();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Double-checked locking: the volatile field makes a parser stored under the lock
                // visible to later threads, which then skip the lock.
                Parser<ProfileRequest> p = parser;
                if (p == null) {
                    synchronized (ProfileRequest.class) {
                        p = parser;
                        if (p == null) {
                            p = new ParserImpl<>(DEFAULT_INSTANCE);
                            parser = p;
                        }
                    }
                }
                return p;
            }
            default:
                return null;
        }
    }

    static {
        // The default instance is made and registered in the static initializer, so it exists
        // before any case hands it out.
        ProtoMessage2.registerDefaultInstance(ProfileRequest.class, DEFAULT_INSTANCE = new ProfileRequest());
    }
}
