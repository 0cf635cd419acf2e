/*
 * Holds host and path strings, a kind and a bit field in public mutable fields, and answers the
 * base class through dynamicMethod. The default instance exists and is registered as soon as the
 * class loads. One parser is created lazily and shared.
 */
package unnamed;

public final class ResourceLink extends ProtoMessage2<ResourceLink, MessageBuilder> implements MessageOrBuilder {
    public static final ResourceLink DEFAULT_INSTANCE = new ResourceLink();
    private static volatile Parser<ResourceLink> PARSER;
    /**
     * Both strings start empty rather than null.
     */
    public String host = "";
    public int kind;
    public String path = "";
    public int bitField0;

    static {
        ProtoMessage2.registerDefaultInstance(ResourceLink.class, DEFAULT_INSTANCE);
    }

    private ResourceLink() {
    }


    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Method numbers are shifted down by one. Method 2 and any number outside 1..7 reach
        // default and return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = new Object[]{"", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE,
                        "",
                        objects);
            }
            case 3:
                return new ResourceLink();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Double-checked locking on the class keeps a single ParserImpl for all instances.
                Parser localParser = PARSER;
                if (localParser == null) {
                    synchronized (ResourceLink.class) {
                        Parser localParser2 = PARSER;
                        if (localParser2 == null) {
                            ParserImpl parserImpl = new ParserImpl(DEFAULT_INSTANCE);
                            PARSER = parserImpl;
                            return parserImpl;
                        }

                        return localParser2;
                    }
                }

                return localParser;
            }
            default:
                return null;
        }
    }
}
