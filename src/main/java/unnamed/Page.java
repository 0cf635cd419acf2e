/*
 * Follows the same message pattern as Option. dynamicMethod answers the base class's requests by
 * number, the default instance is made with the class and registered in the static block, and the
 * parser is made once, on first request.
 */
package unnamed;

/** A ranked page of a result: title, affinity type number, weight and its compound. */
public final class Page extends ProtoMessage2<Page, MessageBuilder> implements MessageOrBuilder {
    /**
     * This initializer runs before the static block below, so the instance exists when it is
     * registered.
     */
    public static final Page DEFAULT_INSTANCE = new Page();
    private static volatile Parser<Page> PARSER;
    public String title = "";
    public int affinity;
    public double weight;
    public Compound compound;

    static {
        ProtoMessage2.registerDefaultInstance(Page.class, DEFAULT_INSTANCE);
    }

    private Page() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The field info here carries an empty object array, where Option's has seven
                // entries.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new Page();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<Page> parser = PARSER;
                if (parser == null) {
                    synchronized (Page.class) {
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
