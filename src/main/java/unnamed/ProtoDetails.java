/*
 * Holds a birthday: two kind numbers, an epoch value, three texts, a precision kind and a nested
 * date source. The bits field tells which optional fields hold values. dynamicMethod follows the
 * shared numbered protocol for instances, builders, the default instance and the parser.
 */
package unnamed;

/** A birthday: its kinds, date and texts; bits mark which optional fields are set (1 primary kind, 2 secondary kind, 4 epoch, 8 text, 0x10 formatted text, 0x20 source text, 0x40 precision, 0x80 date source). */
public final class ProtoDetails extends ProtoMessage2<ProtoDetails, MessageBuilder> implements MessageOrBuilder {
    public static final ProtoDetails DEFAULT_INSTANCE = new ProtoDetails();
    private static volatile Parser<ProtoDetails> PARSER;
    /**
     * A field counts as set only when its bit is on. For example, bits 0x0C (4 + 8) means the
     * epoch and text are set and all else is unset.
     */
    public int bits;
    public int primaryKind;
    public int secondaryKind;
    public long epochValue;
    public String text = "";
    public String formattedText = "";
    public String sourceText = "";
    public int precisionKind;
    /**
     * dateSource starts null on a fresh message, and bit 0x80 marks it as present.
     */
    public DateSourceProto dateSource;

    static {
        ProtoMessage2.registerDefaultInstance(ProtoDetails.class, DEFAULT_INSTANCE);
    }

    private ProtoDetails() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Shifted by one: 1 gives byte 1, 3 the message info, 4 a new instance, 5 a builder, 6 the
        // default, 7 the parser; other numbers give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{});
            case 3:
                return new ProtoDetails();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Lazy double-checked creation: the volatile field ensures a parser published
                // under the lock is seen by later unlocked reads.
                Parser<ProtoDetails> parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoDetails.class) {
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
