/*
 * A message type holding one public string field, name, which the request sends as the person's
 * resource name. dynamicMethod serves the message base's numbered requests: it returns the
 * registered default instance, a new empty instance, a builder over the default, or the single
 * parser created lazily for this class.
 */
package unnamed;

/** Asks for one person by resource name, e.g. "people/me". */
public final class GetPersonRequest extends ProtoMessage2<GetPersonRequest, MessageBuilder> implements MessageOrBuilder {
    public static final GetPersonRequest DEFAULT_INSTANCE = new GetPersonRequest();
    private static volatile Parser<GetPersonRequest> PARSER;
    public String name = "";

    static {
        // Runs once, when the class is initialized, so the default instance is registered before
        // any static member is used.
        ProtoMessage2.registerDefaultInstance(GetPersonRequest.class, DEFAULT_INSTANCE);
    }

    private GetPersonRequest() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Codes are shifted down by one before matching, so method 1 reaches case 0. Method 2 and
        // unlisted codes return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new GetPersonRequest();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile read avoids the lock once PARSER is set. The second read under the
                // class lock ensures only one parser is ever published, even when threads race.
                Parser<GetPersonRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (GetPersonRequest.class) {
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
