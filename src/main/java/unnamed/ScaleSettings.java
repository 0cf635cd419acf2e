/*
 * Message type with scale, a float starting at 0.0, and bounds, a Vertex message that starts null.
 * The class registers its default instance on load, and dynamicMethod returns instances, builders,
 * field info or a lazily created shared parser.
 */
package unnamed;

public final class ScaleSettings extends Message<ScaleSettings, MessageBuilder> implements MessageOrBuilder {
    /**
     * Nothing here checks the range of scale; a new instance holds 0.0f.
     */
    public float scale;
    public Vertex bounds;
    public static final ScaleSettings DEFAULT_INSTANCE = new ScaleSettings();
    private static volatile Parser<ScaleSettings> PARSER;

    private ScaleSettings() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg0) {
        // 0: initialized flag, 2: message info, 3: new instance, 4: builder, 5: default instance, 6: parser
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return Message.newMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[] { "", "" });
            case 3:
                // A new instance has scale 0.0f and bounds null, like DEFAULT_INSTANCE.
                return new ScaleSettings();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<ScaleSettings> parser = PARSER;
                if (parser == null) {
                    // The lock is taken only while PARSER is still null, and the inner re-check
                    // lets just one thread create the parser.
                    synchronized (ScaleSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
        return null;
    }

    static {
        Message.registerDefaultInstance(
                ScaleSettings.class, DEFAULT_INSTANCE);
    }
}
