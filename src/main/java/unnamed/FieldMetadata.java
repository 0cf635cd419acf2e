/*
 * Holds the type of a field entry as a message with one shared default instance, which is
 * registered when the class loads. dynamicMethod maps request codes to an instance, a builder, the
 * default or a parser.
 */
package unnamed;

/** A field entry's metadata: entries of type 0 are the ones mapped into results. */
public final class FieldMetadata extends ProtoMessage2<FieldMetadata, MessageBuilder> implements MessageOrBuilder {
    public static final FieldMetadata DEFAULT_INSTANCE = new FieldMetadata();
    public int type;

    static {
        registerDefaultInstance(FieldMetadata.class, DEFAULT_INSTANCE);
    }

    private FieldMetadata() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new FieldMetadata();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            // A new parser is built on each request here, and none is kept in a field.
            case 6:
                return new ParserImpl<>(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }
}
