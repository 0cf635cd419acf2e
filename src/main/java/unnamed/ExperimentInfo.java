/*
 * Records the experiment state present when a metric was taken, holding only a bit field. Its
 * default instance is registered with ProtoMessage2 during class initialization. dynamicMethod is
 * the single entry point the base class calls for instances, builders, the default and a parser
 * created once.
 */
package unnamed;

/** The experiment entries active when a metric was taken. */
public final class ExperimentInfo extends ProtoMessage2<ExperimentInfo, MessageBuilder> implements MessageOrBuilder {
    public static final ExperimentInfo DEFAULT_INSTANCE = new ExperimentInfo();
    private static volatile Parser<ExperimentInfo> PARSER;
    public int bitField0;

    static {
        ProtoMessage2.registerDefaultInstance(ExperimentInfo.class, DEFAULT_INSTANCE);
    }

    private ExperimentInfo() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Subtracting one maps method 1 to case 0; case 1 has no branch, so method 2 returns null
        // like any unknown number.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ExperimentInfo();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Only the thread that finds PARSER still null while holding the class lock
                // creates the parser; others reuse it.
                Parser<ExperimentInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (ExperimentInfo.class) {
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
