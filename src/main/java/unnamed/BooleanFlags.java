/*
 * A message of two boolean flags, includeDeleted and verified, both false by Java default until
 * set. As in the other message classes here, the static block registers DEFAULT_INSTANCE with
 * ProtoMessage2. dynamicMethod answers the base class's numbered requests and creates the parser
 * on first use.
 */
package unnamed;

public final class BooleanFlags extends ProtoMessage2<BooleanFlags, MessageBuilder> implements MessageOrBuilder {
    private static volatile Parser<BooleanFlags> PARSER;
    public static final BooleanFlags DEFAULT_INSTANCE = new BooleanFlags();
    public boolean includeDeleted;
    public boolean verified;

    private BooleanFlags() {
    }

    static {
        ProtoMessage2.registerDefault(BooleanFlags.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        // Case 0 (i = 1) returns the byte 1 on every call; no field state is consulted.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", ""};
                return buildMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new BooleanFlags();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<BooleanFlags> parser = PARSER;
                if (parser == null) {
                    synchronized (BooleanFlags.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }

}
