/*
 * Message of an int kind and two strings, key and value. All behaviour is reached through
 * dispatch, whose operation numbers are offset by one in the switch.
 */
package unnamed;

public final class KeyValueProto extends ProtoMessage2<KeyValueProto, MessageBuilder> implements ProtoMessageOrBuilder {
    private static volatile MessageParser<KeyValueProto> parser;
    public static final KeyValueProto DEFAULT_INSTANCE = new KeyValueProto();
    public int kind;
    public String key = "";
    /**
     * Both strings start empty rather than null, and kind starts at 0; these are the values the
     * shared default reports.
     */
    public String value = "";

    static {
        ProtoMessage2.registerDefaultInstance(KeyValueProto.class, DEFAULT_INSTANCE);
    }

    private KeyValueProto() { }

    @Override
    protected final Object dispatch(int arg, Object object) {
        switch (arg - 1) {
            case 0: return (byte) 1;
            case 2: {
                Object[] objects = {"", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3: return new KeyValueProto();
            case 4: return new MessageBuilder<>(DEFAULT_INSTANCE);
            // Returns the one shared default, not a copy, so a change made through it shows in
            // every later default lookup.
            case 5: return DEFAULT_INSTANCE;
            case 6: {
                // The volatile read keeps a half-built parser from being seen, and the locked
                // recheck makes sure only one parser is built.
                MessageParser parser = KeyValueProto.parser;
                if (parser == null) {
                    synchronized (KeyValueProto.class) {
                        parser = KeyValueProto.parser;
                        if (parser == null) {
                            parser = new ParserImpl<>(DEFAULT_INSTANCE);
                            KeyValueProto.parser = parser;
                        }
                    }
                }
                return parser;
            }
            default: return null;
        }
    }
}
