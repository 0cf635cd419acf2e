package unnamed;

/** x */
public final class Collaborator2 extends ProtoMessage2<Collaborator2, MessageBuilder> implements MessageOrBuilder {
    public static final Collaborator2 DEFAULT_INSTANCE = new Collaborator2();
    private static volatile Parser<Collaborator2> PARSER;

    static {
        ProtoMessage2.registerDefaultInstance(Collaborator2.class, DEFAULT_INSTANCE);
    }

    private Collaborator2() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new Collaborator2();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<Collaborator2> parser = PARSER;
                if (parser == null) {
                    synchronized (Collaborator2.class) {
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
