/*
 * Message with an int index and a string id, the element type of ContactListProto.members;
 * dispatch serves its schema, instances, builder, default and parser.
 */
package unnamed;

public final class IdentifierProto extends ProtoMessage2<IdentifierProto, MessageBuilder> implements ProtoMessageOrBuilder {
    private static volatile MessageParser<IdentifierProto> parser;
    public static final IdentifierProto DEFAULT_INSTANCE = new IdentifierProto();
    public int index;
    /**
     * Starts as an empty string, so a new message never holds a null id; index starts at 0.
     */
    public String id = "";

    static {
        // Runs after DEFAULT_INSTANCE is built because static initializers run in textual order;
        // putting this block above it would register null.
        ProtoMessage2.registerDefaultInstance(IdentifierProto.class, DEFAULT_INSTANCE);
    }

    private IdentifierProto() { }

    @Override
    protected final Object dispatch(int arg, Object object) {
        switch (arg - 1) {
            case 0: return (byte) 1;
            case 2: {
                // Two entries, matching the two declared fields.
                Object[] objects = {"", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3: return new IdentifierProto();
            case 4: return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5: return DEFAULT_INSTANCE;
            case 6: {
                MessageParser parser = IdentifierProto.parser;
                if (parser == null) {
                    synchronized (IdentifierProto.class) {
                        parser = IdentifierProto.parser;
                        if (parser == null) {
                            parser = new ParserImpl<>(DEFAULT_INSTANCE);
                            IdentifierProto.parser = parser;
                        }
                    }
                }
                return parser;
            }
            default: return null;
        }
    }
}
