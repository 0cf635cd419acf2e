/*
 * A message holding one nested ContactMetadata and a repeated integer list. Its static
 * registration block sits after dynamicMethod. It still registers a constructed DEFAULT_INSTANCE,
 * because static initializers run in textual order. makeImmutable replaces an unmodifiable values
 * list with a mutable copy and leaves a modifiable one as it is.
 */
package unnamed;

public final class ContactMetadataBundle extends ProtoMessage2<ContactMetadataBundle, MessageBuilder> implements MessageOrBuilder {
    private static volatile Parser<ContactMetadataBundle> PARSER;
    public static final ContactMetadataBundle DEFAULT_INSTANCE = new ContactMetadataBundle();
    public ContactMetadata bundle;

    /**
     * Starts as the shared ExtensionRegistry2.EMPTY list, which makeImmutable tests through
     * isModifiable.
     */
    public ProtoIntList values = ExtensionRegistry2.EMPTY;

    private ContactMetadataBundle() {
        EmptyList<Object> empty = EmptyList.EMPTY;
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", ""};
                return buildMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ContactMetadataBundle();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<ContactMetadataBundle> parser = PARSER;
                if (parser == null) {
                    synchronized (ContactMetadataBundle.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }

    static {
        ProtoMessage2.registerDefault(ContactMetadataBundle.class, DEFAULT_INSTANCE);
    }

    public final void makeImmutable() {
        ProtoIntList values = this.values;
        // The field is replaced only when isModifiable returns false, so a list that already
        // reports modifiable keeps its identity.
        if (!values.isModifiable()) {
            this.values = mutableCopy(values);
        }
    }

}
