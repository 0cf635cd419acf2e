/*
 * Holds one account name with a presence bit field. dynamicMethod follows the numbered runtime
 * protocol: message info with an empty schema, fresh instances, builders, the default instance and
 * a lazily created parser.
 */
package unnamed;

/** An account named in a date source; bit 1 marks the name. */
public final class ProtoAccount extends ProtoMessage2<ProtoAccount, MessageBuilder> implements MessageOrBuilder {
    public static final ProtoAccount DEFAULT_INSTANCE = new ProtoAccount();
    private static volatile Parser<ProtoAccount> PARSER;
    /**
     * bits starts at 0, so a fresh message reports no name while name already holds the empty
     * string.
     */
    public int bits;
    public String name = "";

    static {
        ProtoMessage2.registerDefaultInstance(ProtoAccount.class, DEFAULT_INSTANCE);
    }

    private ProtoAccount() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Shifted by one: 1 answers byte 1, 3 the message info, 4 a new instance, 5 a builder, 6
        // the default, 7 the parser. 2 and any other number return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{});
            case 3:
                return new ProtoAccount();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // The volatile field is read once into a local and checked again under the class
                // lock, so racing threads store only one parser.
                Parser<ProtoAccount> parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoAccount.class) {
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
