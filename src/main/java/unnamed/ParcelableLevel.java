/*
 * A protobuf-lite style message holding one state number; the runtime reaches its instances,
 * builder and parser through dynamicMethod.
 */
package unnamed;

/** An email's level: its internal/external state, as the enum's number. */
public final class ParcelableLevel extends ProtoMessage2<ParcelableLevel, MessageBuilder> implements MessageOrBuilder {
    public static final ParcelableLevel DEFAULT_INSTANCE = new ParcelableLevel();
    private static volatile Parser<ParcelableLevel> PARSER;
    public int state;

    static {
        ProtoMessage2.registerDefaultInstance(ParcelableLevel.class, DEFAULT_INSTANCE);
    }

    private ParcelableLevel() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Switches on method minus 1: method 1 yields byte 1, 3 the message info, 4 a new empty
        // message, 5 a builder, 6 the default instance and 7 the parser. Method 2 and any other
        // number give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ParcelableLevel();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile field is read once without the lock and again under it, so racing
                // threads create at most one ParserImpl and all return it.
                Parser<ParcelableLevel> parser = PARSER;
                if (parser == null) {
                    synchronized (ParcelableLevel.class) {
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
