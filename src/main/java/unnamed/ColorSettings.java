/*
 * Wraps one String, text, as a message; dynamicMethod serves the info, instance, builder, default
 * and parser requests, and the static block creates and registers the single default instance they
 * rely on.
 */
package unnamed;

public final class ColorSettings extends Message<ColorSettings, MessageBuilder> implements MessageOrBuilder {
    public static final ColorSettings DEFAULT_INSTANCE;
    public String text = "";
    private static volatile Parser<ColorSettings> PARSER;

    private ColorSettings() {
        EmptyList<Object> emptyList = EmptyList.EMPTY;
    }

    @Override
    protected final Object dynamicMethod(int method, Object argument) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ColorSettings();
            case 4:
                return new MessageBuilder<ColorSettings>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ColorSettings.class) {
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
        // Cases 2, 4, 5 and 6 all read DEFAULT_INSTANCE, so this block must have run before any of
        // them; class initialization guarantees that.
        ColorSettings instance = new ColorSettings();
        DEFAULT_INSTANCE = instance;
        Message.registerDefaultInstance(ColorSettings.class, instance);
    }
}
