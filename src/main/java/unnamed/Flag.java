/*
 * Message holding one public boolean, enabled; dynamicMethod hands ProtoMessage2 its info, fresh
 * instances, builders, the default and a shared parser.
 */
package unnamed;

public final class Flag extends ProtoMessage2<Flag, MessageBuilder> implements MessageOrBuilder {
    public boolean enabled;

    private int unused;

    private Flag() {
    }

    @Override
    protected final Object dynamicMethod(int arg, Object input) {
        // Arg 2 has no case and falls to default, returning null, as does any arg outside 1 to 7.
        switch (arg - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new Flag();
            case 4:
                return new MessageBuilder<Flag>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<Flag> parser = PARSER;
                // The first check skips the lock once PARSER is set; the second, under the class
                // lock, stops two threads from each creating a parser.
                if (parser == null) {
                    synchronized (Flag.class) {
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

    private static volatile Parser<Flag> PARSER;
    public static final Flag DEFAULT_INSTANCE = new Flag();

    static {
        ProtoMessage2.registerDefaultInstance(Flag.class, DEFAULT_INSTANCE);
    }
}
