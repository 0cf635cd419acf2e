/*
 * A message bundling five nested option and settings messages, a repeated string list and an int
 * fieldBits. dynamicMethod passes seven info entries to buildMessageInfo and otherwise follows the
 * other message classes here. The static registration and the private constructor follow it in the
 * source. Registration still sees a constructed DEFAULT_INSTANCE, because static initializers run
 * in textual order.
 */
package unnamed;

public final class PersonBundle extends ProtoMessage2<PersonBundle, MessageBuilder> implements MessageOrBuilder {
    private static volatile Parser<PersonBundle> PARSER;
    public static final PersonBundle DEFAULT_INSTANCE = new PersonBundle();

    public int fieldBits;
    public ResponseOptions responseOptions;
    public ContactSearchOptions searchOptions;
    public ContactMetadataBundle metadataBundle;
    public PersonExtras extras;
    public PersonSettings settings;
    /**
     * Starts as the shared empty list, cast through raw ProtoList to fit the String element type.
     */
    public ProtoList<String> values = (ProtoList<String>) (ProtoList) EmptyList.EMPTY;

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        // i = 2 (case 1) has no branch here, so it returns null like any unlisted code.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", "", "", "", "", ""};
                return buildMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new PersonBundle();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<PersonBundle> parser = PARSER;
                if (parser == null) {
                    synchronized (PersonBundle.class) {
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
        ProtoMessage2.registerDefault(PersonBundle.class, DEFAULT_INSTANCE);
    }

    private PersonBundle() {
        ExtensionRegistry2 empty = ExtensionRegistry2.EMPTY;
    }

}
