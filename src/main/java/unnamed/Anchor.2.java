package unnamed;

public final class Anchor extends Message<Anchor, MessageBuilder> implements MessageOrBuilder {
    public static final Anchor DEFAULT_INSTANCE;
    public String title = "";
    public ImmutableList2<Layer> layers;
    public int count;
    private static volatile Parser<Anchor> PARSER;

    private Anchor() {
        this.layers = (ImmutableList2<Layer>) (ImmutableList2) EmptyList.EMPTY;
    }

    @Override
    protected final Object dynamicMethod(int method, Object argument) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", Layer.class, ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new Anchor();
            case 4:
                return new MessageBuilder<Anchor>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Anchor.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }

                        return parser;
                    }
                }

                return parser;
            default:
                return null;
        }
    }

    static {
        Anchor instance = new Anchor();
        DEFAULT_INSTANCE = instance;
        Message.registerDefaultInstance(Anchor.class, instance);
    }
}
