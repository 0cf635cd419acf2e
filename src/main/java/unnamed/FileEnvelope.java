/*
 * Message type pairing a RawIteration, version, with a FieldMask, metadata. Both reference fields
 * start null because the private constructor sets nothing. The class registers its default
 * instance at load time and answers dynamicMethod requests for instances, builders, field info and
 * a shared parser.
 */
package unnamed;

public final class FileEnvelope extends Message<FileEnvelope, MessageBuilder> implements MessageOrBuilder {
    public RawIteration version;
    public FieldMask metadata;
    /**
     * Besides being registered, this instance is passed to each new MessageBuilder and to the
     * ParserImpl.
     */
    public static final FileEnvelope DEFAULT_INSTANCE = new FileEnvelope();
    private static volatile Parser<FileEnvelope> PARSER;

    private FileEnvelope() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg0) {
        // 0: initialized flag, 2: message info, 3: new instance, 4: builder, 5: default instance, 6: parser
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Two info entries, matching the two fields above.
                return Message.newMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[] { "", "" });
            case 3:
                return new FileEnvelope();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Copying the volatile field into a local means the common path performs a single
                // volatile read.
                Parser<FileEnvelope> parser = PARSER;
                if (parser == null) {
                    synchronized (FileEnvelope.class) {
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
                FileEnvelope.class, DEFAULT_INSTANCE);
    }
}
