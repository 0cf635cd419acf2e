/*
 * Holds one layer component property as a message, with an int type beside an untyped content
 * object. Loading the class registers the single default instance with ProtoMessage2.
 * dynamicMethod answers the runtime's numbered requests: an initialized flag, message info with an
 * empty field table, new instances and builders, the default, and one shared parser.
 */
package unnamed;

/** One component property of a layer: a oneof whose type says which settings message content holds. */
public final class Element extends ProtoMessage2<Element, MessageBuilder> implements MessageOrBuilder {
    public static final Element DEFAULT_INSTANCE = new Element();
    private static volatile Parser<Element> PARSER;
    public int type;
    public Object content;

    static {
        ProtoMessage2.registerDefaultInstance(Element.class, DEFAULT_INSTANCE);
    }

    private Element() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Request codes are 1-based, so code 1 lands in case 0; code 2 has no case and yields
        // null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new Element();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile field creates only one ParserImpl, and
                // every thread sees it once it is set.
                Parser<Element> parser = PARSER;
                if (parser == null) {
                    synchronized (Element.class) {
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
