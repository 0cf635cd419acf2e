/*
 * Holds a contact data message's oneof as two plain fields, which the ProtoMessage2 runtime reads
 * by reflection: the arm number kind (0 when no arm is set) and its value payload. Because payload
 * is declared as Object, mergeFrom takes another message's payload whole instead of merging into
 * it. writeValue writes the payload's class name before its fields. dynamicMethod answers numbered
 * operations as ProtoExtra does.
 */
package unnamed;

/**
 * A contact data message: one oneof whose arm {@code kind} says what {@code payload} holds
 * (1 a ProfileSync, 2 a ProfileSnapshot).
 */
public final class ProtoMessage extends ProtoMessage2<ProtoMessage, MessageBuilder> implements MessageOrBuilder {
    public static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
    private static volatile Parser<ProtoMessage> PARSER;
    public int kind = 0;
    public Object payload;

    static {
        ProtoMessage2.registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    private ProtoMessage() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{});
            case 3:
                return new ProtoMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser<ProtoMessage> parser = PARSER;
                if (parser == null) {
                    // PARSER is volatile and is checked again under the class lock, so racing
                    // first calls build only one parser.
                    synchronized (ProtoMessage.class) {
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
