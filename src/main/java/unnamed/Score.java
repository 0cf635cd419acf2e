/*
 * A one-field message holding a double score. It is served through dynamicMethod, which returns
 * new instances, builders, the registered default instance, and a parser that is created once and
 * then reused.
 */
package unnamed;

/**
 * The affinity score of a person or of one of its contact methods (ProfileSync.contact,
 * ProfileDetails.contact). bitField0 bit 2 marks value as set; higher values rank first.
 */
public final class Score extends ProtoMessage2<Score, MessageBuilder> implements MessageOrBuilder {
    public static final Score DEFAULT_INSTANCE = new Score();
    private static volatile Parser<Score> PARSER;
    public int bitField0;
    public double value;

    static {
        ProtoMessage2.registerDefaultInstance(Score.class, DEFAULT_INSTANCE);
    }

    private Score() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // method - 1 picks the case: code 4 makes a new empty Score and code 7 returns the parser.
        // Codes without a case, such as 2, fall through to the final null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new Score();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                // PARSER is volatile and is rechecked under the class lock, so threads racing on
                // first use still share one parser.
                if (parser == null) {
                    synchronized (Score.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        return null;
    }
}
