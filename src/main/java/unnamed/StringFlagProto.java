/*
 * Message of an enabled flag and a name string, held as RequestBundleProto.settings; dispatch
 * handles the base class's operation codes and builds its parser once.
 */
package unnamed;

public final class StringFlagProto extends ProtoMessage2<StringFlagProto, MessageBuilder> implements ProtoMessageOrBuilder {
    private static volatile MessageParser<StringFlagProto> parser;
    public static final StringFlagProto DEFAULT_INSTANCE = new StringFlagProto();
    public boolean enabled;
    /**
     * Starts empty, so the default instance reports an empty name rather than null.
     */
    public String name = "";

    static {
        // DEFAULT_INSTANCE is constructed before this block runs, so the registered default is a
        // real object.
        ProtoMessage2.registerDefaultInstance(StringFlagProto.class, DEFAULT_INSTANCE);
    }

    private StringFlagProto() { }

    @Override
    protected final Object dispatch(int arg, Object object) {
        // Case numbers are the operation minus one: case 3 returns a fresh empty message, and case
        // 5 returns the shared default itself rather than a copy.
        switch (arg - 1) {
            case 0: return (byte) 1;
            case 2: {
                Object[] objects = {"", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3: return new StringFlagProto();
            case 4: return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5: return DEFAULT_INSTANCE;
            case 6: {
                MessageParser parser = StringFlagProto.parser;
                if (parser == null) {
                    synchronized (StringFlagProto.class) {
                        parser = StringFlagProto.parser;
                        if (parser == null) {
                            parser = new ParserImpl<>(DEFAULT_INSTANCE);
                            StringFlagProto.parser = parser;
                        }
                    }
                }
                return parser;
            }
            default: return null;
        }
    }
}
