/*
 * Message type with one string field, value, which starts empty rather than null. Its class
 * initializer registers a shared default instance, and dynamicMethod answers numbered requests
 * with instances, a builder, field info or a lazily built parser.
 */
package unnamed;

public final class DesignIdRequest extends Message<DesignIdRequest, MessageBuilder> implements MessageOrBuilder {
    public String value = "";
    /**
     * Created before the static block runs, since static initializers execute in textual order, so
     * registration never sees null.
     */
    public static final DesignIdRequest DEFAULT_INSTANCE = new DesignIdRequest();
    private static volatile Parser<DesignIdRequest> PARSER;

    private DesignIdRequest() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg0) {
        // 0: initialized flag, 2: message info, 3: new instance, 4: builder, 5: default instance, 6: parser
        switch (method - 1) {
            // Because of the minus one, dynamicMethod(1, null) lands here and returns byte 1
            // whatever the field values are.
            case 0:
                return (byte) 1;
            case 2:
                return Message.newMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[] { "" });
            case 3:
                return new DesignIdRequest();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<DesignIdRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (DesignIdRequest.class) {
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
                DesignIdRequest.class, DEFAULT_INSTANCE);
    }
}
