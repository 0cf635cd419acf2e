/*
 * Protobuf-lite message for one map entry: a primary name whose presence is kept in bitField0, and
 * a repeated list of aliases. Instances start with the shared empty list. The default is
 * registered when the class loads, and dynamicMethod answers the runtime's numbered requests.
 */
package unnamed;

/** One entry of a CollaboratorMap: the name shown first (bit 1) and the other names it goes by. */
public final class CollaboratorValue extends ProtoMessage2<CollaboratorValue, MessageBuilder> implements MessageOrBuilder {
    public static final CollaboratorValue DEFAULT_INSTANCE = new CollaboratorValue();
    private static volatile Parser<CollaboratorValue> PARSER;
    public int bitField0;
    public String primaryName = "";
    /**
     * The shared empty list has no element type, so it is cast through the raw ProtoList to fit
     * List of String.
     */
    public ProtoList<String> aliases = (ProtoList<String>) (ProtoList) ProtoArrayList.EMPTY;

    static {
        // The initializer above runs first, so the registered default is already built.
        ProtoMessage2.registerDefaultInstance(CollaboratorValue.class, DEFAULT_INSTANCE);
    }

    private CollaboratorValue() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Request 1 gives byte 1, 3 the message info, 4 a new instance, 5 a builder, 6 the
        // default, 7 the parser; anything else gives null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{});
            case 3:
                return new CollaboratorValue();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // The volatile field is read without the lock and read again under it, so racing
                // callers end up with the same single parser.
                Parser<CollaboratorValue> parser = PARSER;
                if (parser == null) {
                    synchronized (CollaboratorValue.class) {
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
