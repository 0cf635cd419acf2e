/*
 * Message type pairing page, a Node message, with metadata, a FieldMask. The constructor sets
 * neither, so both start null. Loading the class registers the default instance, and dynamicMethod
 * answers with instances, builders, field info or a lazily built parser.
 */
package unnamed;

public final class PageEnvelope extends Message<PageEnvelope, MessageBuilder> implements MessageOrBuilder {
    public Node page;
    public FieldMask metadata;
    public static final PageEnvelope DEFAULT_INSTANCE = new PageEnvelope();
    private static volatile Parser<PageEnvelope> PARSER;

    private PageEnvelope() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg0) {
        // 0: initialized flag, 2: message info, 3: new instance, 4: builder, 5: default instance, 6: parser
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Two info entries, one for each field above.
                return Message.newMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[] { "", "" });
            case 3:
                // dynamicMethod(4, null) reaches this case and returns a new PageEnvelope whose
                // fields are null.
                return new PageEnvelope();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<PageEnvelope> parser = PARSER;
                if (parser == null) {
                    synchronized (PageEnvelope.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl<>(DEFAULT_INSTANCE);
                            // The parser is written to the volatile field only after it has been
                            // constructed, so readers outside the lock never see it half made.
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
                PageEnvelope.class, DEFAULT_INSTANCE);
    }
}
