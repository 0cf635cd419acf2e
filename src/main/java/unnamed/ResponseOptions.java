/*
 * A message with two nested messages, a RequestSettings and a BooleanFlags, each null until set.
 * The class keeps one registered DEFAULT_INSTANCE. dynamicMethod returns new instances, builders
 * seeded from that default, or a single parser created lazily under the class lock.
 */
package unnamed;

public final class ResponseOptions extends ProtoMessage2<ResponseOptions, MessageBuilder> implements MessageOrBuilder {
    private static volatile Parser<ResponseOptions> PARSER;
    public static final ResponseOptions DEFAULT_INSTANCE = new ResponseOptions();
    public RequestSettings requestOptions;
    /**
     * Reading this field before it is set yields null, not BooleanFlags.DEFAULT_INSTANCE.
     */
    public BooleanFlags flags;

    private ResponseOptions() {
    }

    static {
        ProtoMessage2.registerDefault(ResponseOptions.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", ""};
                return buildMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ResponseOptions();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<ResponseOptions> parser = PARSER;
                if (parser == null) {
                    synchronized (ResponseOptions.class) {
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
