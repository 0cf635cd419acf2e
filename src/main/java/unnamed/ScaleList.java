/*
 * Message holding a list of Scale messages plus two ints; its info array passes Scale.class
 * alongside its other entries.
 */
package unnamed;

public final class ScaleList extends ProtoMessage2<ScaleList, MessageBuilder> implements MessageOrBuilder {
    /**
     * Starts as the shared ProtoArrayList.EMPTY, cast through the raw ProtoList type to fit
     * ProtoList<Scale>; every new ScaleList shares that one instance until the field is replaced.
     */
    public ProtoList<Scale> scales = (ProtoList<Scale>) (ProtoList) ProtoArrayList.EMPTY;
    public int first;
    public int second;

    private ScaleList() {
    }

    @Override
    protected final Object dynamicMethod(int arg, Object input) {
        switch (arg - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", Scale.class});
            case 3:
                return new ScaleList();
            case 4:
                return new MessageBuilder<ScaleList>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<ScaleList> parser = PARSER;
                // The unlocked read comes first, so callers arriving after the parser exists take
                // no lock.
                if (parser == null) {
                    synchronized (ScaleList.class) {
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

    private static volatile Parser<ScaleList> PARSER;
    public static final ScaleList DEFAULT_INSTANCE = new ScaleList();

    static {
        ProtoMessage2.registerDefaultInstance(ScaleList.class, DEFAULT_INSTANCE);
    }
}
