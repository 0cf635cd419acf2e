/*
 * Message type with label, a string starting empty, and number, an int starting at 0. The class
 * registers its default instance on load, and dynamicMethod returns instances, builders, field
 * info or a lazily built shared parser.
 */
package unnamed;

public final class VersionMessage extends Message<VersionMessage, MessageBuilder> implements MessageOrBuilder {
    public String label = "";
    public int number;
    public static final VersionMessage DEFAULT_INSTANCE = new VersionMessage();
    private static volatile Parser<VersionMessage> PARSER;

    private VersionMessage() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg0) {
        // 0: initialized flag, 2: message info, 3: new instance, 4: builder, 5: default instance, 6: parser
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Two entries in the info array, the same count as the two fields.
                return Message.newMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[] { "", "" });
            case 3:
                return new VersionMessage();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                // After the shift, dynamicMethod(6, null) returns this shared instance rather than
                // a copy.
                return DEFAULT_INSTANCE;
            case 6:
                Parser<VersionMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (VersionMessage.class) {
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
        // Runs once when the class initializes, after DEFAULT_INSTANCE above has been built.
        Message.registerDefaultInstance(
                VersionMessage.class, DEFAULT_INSTANCE);
    }
}
