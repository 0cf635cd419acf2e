package unnamed;

/** An envelope's metadata; callers read none of its fields. */
public final class Metadata extends ProtoMessage2<Metadata, MessageBuilder> implements MessageOrBuilder {
    public static final Metadata DEFAULT_INSTANCE = new Metadata();
    private static volatile Parser<Metadata> PARSER;

    static {
        ProtoMessage2.registerDefaultInstance(Metadata.class, DEFAULT_INSTANCE);
    }

    private Metadata() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new Metadata();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<Metadata> parser = PARSER;
                if (parser == null) {
                    synchronized (Metadata.class) {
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
