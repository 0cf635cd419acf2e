/*
 * A single-field message carrying an int pageSize. It follows the same layout as the other message
 * classes here. A private constructor means only the class makes instances, a static block
 * registers DEFAULT_INSTANCE, and dynamicMethod answers the base class's numbered requests.
 */
package unnamed;

public final class PageRequest2 extends ProtoMessage2<PageRequest2, MessageBuilder> implements MessageOrBuilder {
    private static volatile Parser<PageRequest2> PARSER;
    public static final PageRequest2 DEFAULT_INSTANCE = new PageRequest2();
    /**
     * Zero until set; this class applies no range check.
     */
    public int pageSize;

    private PageRequest2() {
    }

    static {
        ProtoMessage2.registerDefault(PageRequest2.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {""};
                return buildMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new PageRequest2();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<PageRequest2> parser = PARSER;
                if (parser == null) {
                    synchronized (PageRequest2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl(DEFAULT_INSTANCE);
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
