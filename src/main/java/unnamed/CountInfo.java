/*
 * A message with one integer count. dynamicMethod gives the runtime the shared default instance,
 * new instances, builders and a lazily made parser.
 */
package unnamed;

/** A version's count (of files). */
public final class CountInfo extends ProtoMessage2<CountInfo, MessageBuilder> implements MessageOrBuilder {
    public static final CountInfo DEFAULT_INSTANCE = new CountInfo();
    private static volatile Parser<CountInfo> PARSER;
    public int count;

    static {
        // Runs when the class loads, so lookups by class find the default instance.
        ProtoMessage2.registerDefaultInstance(CountInfo.class, DEFAULT_INSTANCE);
    }

    private CountInfo() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // The case is the operation number minus one: number 6 gives DEFAULT_INSTANCE, and number
        // 2 has no case and gives null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new CountInfo();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<CountInfo> parser = PARSER;
                if (parser == null) {
                    // Reading the volatile field again under the class lock keeps racing threads
                    // from each making their own parser.
                    synchronized (CountInfo.class) {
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
