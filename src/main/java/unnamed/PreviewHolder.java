/*
 * Message type wrapping a single Tag2 message, preview, which starts null because the constructor
 * sets nothing. The class registers its default instance on load, and dynamicMethod answers
 * numbered requests with instances, builders, field info or a shared parser.
 */
package unnamed;

public final class PreviewHolder extends Message<PreviewHolder, MessageBuilder> implements MessageOrBuilder {
    public Tag2 preview;
    public static final PreviewHolder DEFAULT_INSTANCE = new PreviewHolder();
    private static volatile Parser<PreviewHolder> PARSER;

    private PreviewHolder() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg0) {
        // 0: initialized flag, 2: message info, 3: new instance, 4: builder, 5: default instance, 6: parser
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // One info entry for the one field.
                return Message.newMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[] { "" });
            case 3:
                return new PreviewHolder();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The fast path reads the volatile field once; only when it is null does a thread
                // lock PreviewHolder.class and check again.
                Parser<PreviewHolder> parser = PARSER;
                if (parser == null) {
                    synchronized (PreviewHolder.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
        // Codes without a case, such as 2, return null.
        return null;
    }

    static {
        Message.registerDefaultInstance(
                PreviewHolder.class, DEFAULT_INSTANCE);
    }
}
