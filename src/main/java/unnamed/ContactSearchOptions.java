/*
 * A message combining a repeated integer list of tokens with two nested messages, a FilterValue
 * and a SearchLimit. The nested fields start null, and the list starts as the shared
 * ExtensionRegistry2.EMPTY value. dynamicMethod gives the base class the three-entry message info,
 * new instances, builders, the registered default and one lazily created parser.
 */
package unnamed;

public final class ContactSearchOptions extends ProtoMessage2<ContactSearchOptions, MessageBuilder> implements MessageOrBuilder {
    private static volatile Parser<ContactSearchOptions> PARSER;
    public static final ContactSearchOptions DEFAULT_INSTANCE = new ContactSearchOptions();
    public ProtoIntList tokens = ExtensionRegistry2.EMPTY;
    public FilterValue sourceFilter;
    public SearchLimit limitOptions;

    private ContactSearchOptions() {
    }

    static {
        ProtoMessage2.registerDefault(ContactSearchOptions.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", ""};
                return buildMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ContactSearchOptions();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<ContactSearchOptions> parser = PARSER;
                if (parser == null) {
                    synchronized (ContactSearchOptions.class) {
                        parser = PARSER;
                        if (parser == null) {
                            // The parser is built around DEFAULT_INSTANCE, the same object the
                            // static block registers.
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

}
