/*
 * Message of three booleans and a low and a high score, used as the type of
 * ContactEstimateProto.flags; dispatch serves the base class's operations.
 */
package unnamed;

public final class ScoreRangeProto extends ProtoMessage2<ScoreRangeProto, MessageBuilder> implements ProtoMessageOrBuilder {
    private static volatile MessageParser<ScoreRangeProto> parser;
    public static final ScoreRangeProto DEFAULT_INSTANCE = new ScoreRangeProto();
    public boolean enabled;
    public boolean verified;
    public boolean blocked;
    /**
     * Both doubles start at 0.0 and the booleans at false, as Java defaults.
     */
    public double scoreLow;
    public double scoreHigh;

    static {
        ProtoMessage2.registerDefaultInstance(ScoreRangeProto.class, DEFAULT_INSTANCE);
    }

    /**
     * Private, so outside code gets instances only through dispatch or DEFAULT_INSTANCE.
     */
    private ScoreRangeProto() { }

    @Override
    protected final Object dispatch(int arg, Object object) {
        // Trace: dispatch(7, null) reaches case 6 and returns the parser, building it on first
        // use; dispatch(8, null) matches nothing and returns null.
        switch (arg - 1) {
            case 0: return (byte) 1;
            case 2: {
                Object[] objects = {"", "", "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3: return new ScoreRangeProto();
            case 4: return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5: return DEFAULT_INSTANCE;
            case 6: {
                MessageParser parser = ScoreRangeProto.parser;
                if (parser == null) {
                    synchronized (ScoreRangeProto.class) {
                        parser = ScoreRangeProto.parser;
                        if (parser == null) {
                            parser = new ParserImpl<>(DEFAULT_INSTANCE);
                            ScoreRangeProto.parser = parser;
                        }
                    }
                }
                return parser;
            }
            default: return null;
        }
    }
}
