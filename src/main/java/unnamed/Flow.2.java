package unnamed;

public final class Flow extends Message<Flow, MessageBuilder> implements MessageOrBuilder {
    public static final Flow DEFAULT_INSTANCE;
    public String title = "";
    public ImmutableList2<FileProto> pages;
    public Title metadata;
    private static volatile Parser<Flow> PARSER;

    private Flow() {
        this.pages = (ImmutableList2<FileProto>) (ImmutableList2) EmptyList.EMPTY;
    }

    @Override
    protected final Object dynamicMethod(int method, Object argument) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", FileProto.class, ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new Flow();
            case 4:
                return new MessageBuilder<Flow>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Flow.class) {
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
        Flow instance = new Flow();
        DEFAULT_INSTANCE = instance;
        Message.registerDefaultInstance(Flow.class, instance);
    }
}
