/*
 * A message with no fields. Its one default instance is registered with the base class when the
 * class loads.
 */
package unnamed;

/** The metadata part of a ContactMetadataBundle; no caller sets or reads its fields. */
public final class ContactMetadata extends ProtoMessage2<ContactMetadata, MessageBuilder> implements MessageOrBuilder {
    public static final ContactMetadata DEFAULT_INSTANCE = new ContactMetadata();
    static {
        registerDefaultInstance(ContactMetadata.class, DEFAULT_INSTANCE);
    }

    private ContactMetadata() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // The request code is shifted down by one: code 1 returns byte 1, 4 a new empty message, 5
        // a builder over the default instance, 6 the default instance itself and 7 a parser; any
        // other code returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new ContactMetadata();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return new ParserImpl<>(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }
}
