/*
 * Holds a contact's extra data as plain fields, which the ProtoMessage2 runtime reads by
 * reflection in declared order to copy, merge, compare and serialise. The static block registers
 * DEFAULT_INSTANCE so defaultInstanceOf can find it once the class is initialised. dynamicMethod
 * answers the runtime's numbered operations: 6 gives that instance, 4 a fresh empty one and 7 a
 * shared parser.
 */
package unnamed;

/** A contact's extra data; bit 1 of bits marks a birthday, bit 8 a contact id. */
public final class ProtoExtra extends ProtoMessage2<ProtoExtra, MessageBuilder> implements MessageOrBuilder {
    public static final ProtoExtra DEFAULT_INSTANCE = new ProtoExtra();
    private static volatile Parser<ProtoExtra> PARSER;
    public int bits;
    public boolean enabled;
    public ProtoDetails birthday;
    public long contactId;

    static {
        ProtoMessage2.registerDefaultInstance(ProtoExtra.class, DEFAULT_INSTANCE);
    }

    private ProtoExtra() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Operation numbers start at 1, so case k answers operation k+1; operation 2 and any
        // number above 7 give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{});
            case 3:
                return new ProtoExtra();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser<ProtoExtra> parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoExtra.class) {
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
