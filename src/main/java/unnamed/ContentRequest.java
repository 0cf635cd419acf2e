/*
 * Bundles name, description and label strings, an int kind, a Bounds origin and a list of
 * ItemSetting elements into one message. dynamicMethod returns, by request number, the message
 * info, a new instance, a builder, the shared default or a parser created on first demand.
 */
package unnamed;

public final class ContentRequest extends Message<ContentRequest, MessageBuilder> implements MessageOrBuilder {
    public static final ContentRequest DEFAULT_INSTANCE;
    public String name = "";
    public String description = "";
    public String label = "";
    public ImmutableList2<ItemSetting> elements;
    public int kind;
    public Bounds origin;
    private static volatile Parser<ContentRequest> PARSER;

    private ContentRequest() {
        // Starts elements at the shared EmptyList.EMPTY rather than null; EMPTY is typed
        // EmptyList<Object> (as ColorSettings shows), so the cast has to pass through the raw
        // ImmutableList2 type to reach ImmutableList2<ItemSetting>.
        this.elements = (ImmutableList2<ItemSetting>) (ImmutableList2) EmptyList.EMPTY;
    }

    @Override
    protected final Object dynamicMethod(int method, Object argument) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Six strings, one per instance field, followed by ItemSetting.class, which is
                // also the element type of elements.
                Object[] objects = new Object[]{"", "", "", "", "", "", ItemSetting.class};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ContentRequest();
            case 4:
                return new MessageBuilder<ContentRequest>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ContentRequest.class) {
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
        ContentRequest instance = new ContentRequest();
        DEFAULT_INSTANCE = instance;
        Message.registerDefaultInstance(ContentRequest.class, instance);
    }
}
