/*
 * Wraps one nested ProtoAccount as the account source of a date, with a presence bit. It answers
 * the runtime through the same numbered dynamicMethod as ProtoAccount.
 */
package unnamed;

/** An account source of a date; bit 1 marks the account. */
public final class ProtoDetails2 extends ProtoMessage2<ProtoDetails2, MessageBuilder> implements MessageOrBuilder {
    public static final ProtoDetails2 DEFAULT_INSTANCE = new ProtoDetails2();
    private static volatile Parser<ProtoDetails2> PARSER;
    public int bits;
    /**
     * account is null on a fresh message, so readers must check bit 1 or null before using it.
     */
    public ProtoAccount account;

    static {
        // Registration runs once at class load, after DEFAULT_INSTANCE is assigned above.
        ProtoMessage2.registerDefaultInstance(ProtoDetails2.class, DEFAULT_INSTANCE);
    }

    private ProtoDetails2() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Shifted by one: 1 answers byte 1, 3 the message info, 4 a new instance, 5 a builder, 6
        // the default, 7 the parser; the rest return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{});
            case 3:
                return new ProtoDetails2();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Read once, then rechecked under the class lock, so only one parser is ever
                // stored.
                Parser<ProtoDetails2> parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoDetails2.class) {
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
