/*
 * Message with a count, weight, active flag, nested ScoreRangeProto flags and a label; it is the
 * element type of ContactListProto.groups. ProtoMessage2 reaches all of its behaviour through
 * dispatch.
 */
package unnamed;

public final class ContactEstimateProto extends ProtoMessage2<ContactEstimateProto, MessageBuilder> implements ProtoMessageOrBuilder {
    private static volatile MessageParser<ContactEstimateProto> parser;
    public static final ContactEstimateProto DEFAULT_INSTANCE = new ContactEstimateProto();
    public int count;
    public double weight;
    public boolean active;
    public ScoreRangeProto flags;
    /**
     * Only the label has an initializer, so a new message never holds a null label; flags starts
     * null.
     */
    public String label = "";

    static {
        // Registers DEFAULT_INSTANCE, which is already built because it is declared above; static
        // initializers run in textual order.
        ProtoMessage2.registerDefaultInstance(ContactEstimateProto.class, DEFAULT_INSTANCE);
    }

    private ContactEstimateProto() { }

    @Override
    protected final Object dispatch(int arg, Object object) {
        // Operation arg maps to case arg - 1: 1 gives byte 1, 3 the schema info, 4 a new message,
        // 5 a builder, 6 the default and 7 the parser. 2 and any other value give null.
        switch (arg - 1) {
            case 0: return (byte) 1;
            case 2: {
                Object[] objects = {"", "", "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3: return new ContactEstimateProto();
            case 4: return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5: return DEFAULT_INSTANCE;
            case 6: {
                MessageParser parser = ContactEstimateProto.parser;
                if (parser == null) {
                    synchronized (ContactEstimateProto.class) {
                        parser = ContactEstimateProto.parser;
                        if (parser == null) {
                            parser = new ParserImpl<>(DEFAULT_INSTANCE);
                            ContactEstimateProto.parser = parser;
                        }
                    }
                }
                return parser;
            }
            default: return null;
        }
    }
}
