/*
 * Pairs an int type, starting at 0, with an Object content, and its message info lists fourteen
 * classes, from ToggleSettings through ActionSettings. dynamicMethod serves info, new instances,
 * builders, the default and a parser to the inherited Message code.
 */
package unnamed;

public final class ItemSetting extends Message<ItemSetting, MessageBuilder> implements MessageOrBuilder {
    public static final ItemSetting DEFAULT_INSTANCE;
    public int type = 0;
    /**
     * Typed Object, so a reader must check its runtime class before a cast; it stays null on a new
     * instance.
     */
    public Object content;
    private static volatile Parser<ItemSetting> PARSER;

    private ItemSetting() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object argument) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Sixteen entries: two strings, equal in count to the instance fields, then
                // fourteen class literals.
                Object[] objects = new Object[]{"", "", ToggleSettings.class, SliderSettings.class, Movement.class, BorderSettings.class, SizeSettings.class, BlurSettings.class, StrokeSettings.class, Color2.class, TextSettings.class, ColorSettings.class, ScaleSettings.class, LabelSettings.class, Value.class, ActionSettings.class};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ItemSetting();
            case 4:
                return new MessageBuilder<ItemSetting>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    // Both threads that saw null end up here, but only the first to hold the lock
                    // finds PARSER still null and builds one.
                    synchronized (ItemSetting.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }

                        return parser;
                    }
                }

                return parser;
            default:
                return null;
        }
    }

    static {
        ItemSetting instance = new ItemSetting();
        DEFAULT_INSTANCE = instance;
        Message.registerDefaultInstance(ItemSetting.class, instance);
    }
}
