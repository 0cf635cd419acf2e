/*
 * A response message carrying an optional metadata message, a repeated list of Completion messages
 * and a request token string. Instances come only from inside the class. These are the shared
 * DEFAULT_INSTANCE registered in the static block and the fresh objects that dynamicMethod creates
 * for the base class.
 */
package unnamed;

public final class AutocompleteResponse extends ProtoMessage2<AutocompleteResponse, MessageBuilder> implements MessageOrBuilder {
    private static volatile Parser<AutocompleteResponse> PARSER;
    public static final AutocompleteResponse DEFAULT_INSTANCE = new AutocompleteResponse();
    /**
     * Starts null; unlike the list and string fields, it gets no default value here.
     */
    public AutocompleteMetadata metadata;
    public ProtoList<Completion> completions = (ProtoList<Completion>) (ProtoList) EmptyList.EMPTY;
    public String requestToken = "";

    private AutocompleteResponse() {
    }

    static {
        ProtoMessage2.registerDefault(AutocompleteResponse.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", Completion.class, "", ""};
                return buildMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new AutocompleteResponse();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking. The volatile read skips the lock once PARSER is set, and
                // the second read under the class lock lets only one racing thread create and
                // store a ParserImpl.
                Parser<AutocompleteResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (AutocompleteResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl(DEFAULT_INSTANCE);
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
