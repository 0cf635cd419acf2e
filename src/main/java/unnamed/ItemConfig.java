/*
 * Holds two ints, a state int and an Object-typed configValue for one message type. Its object
 * array for newMessageInfo ends with FieldVerifiers.itemConfigVerifier and the SizeInfo class.
 * Builders and the parser are derived from the default instance registered in the static block.
 */
package unnamed;

public final class ItemConfig extends ProtoMessage2<ItemConfig, MessageBuilder> implements MessageOrBuilder {
    private static volatile Parser<ItemConfig> PARSER;
    public static final ItemConfig DEFAULT_INSTANCE;

    private ItemConfig() {
    }

    public int configId;
    public int configLevel;
    /**
     * Explicitly starts at 0, the same value Java would give by default.
     */
    public int configState = 0;
    public Object configValue;

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Cases run on method minus one; for example method 3 builds the object array holding four
        // empty entries, the verifier and SizeInfo.class.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{
                        "",
                        "",
                        "",
                        "",
                        FieldVerifiers.itemConfigVerifier,
                        SizeInfo.class
                });
            case 3:
                return new ItemConfig();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<ItemConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (ItemConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }

    static {
        ItemConfig defaultInstance = new ItemConfig();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage2.registerDefaultInstance(ItemConfig.class, DEFAULT_INSTANCE);
    }
}
