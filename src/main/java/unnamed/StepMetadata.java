/*
 * Holds four strings, locale, timezone, theme and language, plus a boolean enabled as a message.
 * Message calls dynamicMethod by number for info, a new instance, a builder, the default or a
 * parser, all built from DEFAULT_INSTANCE.
 */
package unnamed;

public final class StepMetadata extends Message<StepMetadata, MessageBuilder> implements MessageOrBuilder {
    public static final StepMetadata DEFAULT_INSTANCE;
    public String locale = "";
    public String timezone = "";
    public String theme = "";
    public boolean enabled;
    public String language = "";
    private static volatile Parser<StepMetadata> PARSER;

    private StepMetadata() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object argument) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Five entries, the same count as the instance fields declared above.
                Object[] objects = new Object[]{"", "", "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new StepMetadata();
            case 4:
                return new MessageBuilder<StepMetadata>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (StepMetadata.class) {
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
        StepMetadata instance = new StepMetadata();
        // The field is set before registration, so the registered object and DEFAULT_INSTANCE are
        // the same instance and cases 2 to 6 never see null.
        DEFAULT_INSTANCE = instance;
        Message.registerDefaultInstance(StepMetadata.class, instance);
    }
}
