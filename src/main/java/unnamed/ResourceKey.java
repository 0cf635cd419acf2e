/*
 * A message holding one string key plus a presence bitfield. Its dynamicMethod answers the runtime
 * by code, after subtracting one. Besides a fresh instance, a builder and the default instance, it
 * returns message info built from the default instance and a parser that is created once and then
 * cached.
 */
package unnamed;

/** Names what a keyed health-stats entry is about (a wakelock, a process, ...): key is bit 2. */
public final class ResourceKey extends ProtoMessage2<ResourceKey, MessageBuilder> implements MessageOrBuilder {
    public static final ResourceKey DEFAULT_INSTANCE = new ResourceKey();
    /**
     * Built lazily by dynamicMethod and then shared. It is volatile so that a thread seeing it
     * non-null also sees a fully built parser.
     */
    private static volatile Parser<ResourceKey> PARSER;
    public int bitField0;
    public String key = "";

    static {
        ProtoMessage2.registerDefaultInstance(ResourceKey.class, DEFAULT_INSTANCE);
    }

    private ResourceKey() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{});
            case 3:
                return new ResourceKey();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // The unlocked read skips the lock once the parser exists. The second read under
                // the class lock stops two racing threads from each creating and publishing their
                // own parser.
                Parser<ResourceKey> parser = PARSER;
                if (parser == null) {
                    synchronized (ResourceKey.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                return null;
        }
    }
}
