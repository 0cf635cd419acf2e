/*
 * A message with six nested message fields, each null until set: a NameQuery, a
 * ContactSearchOptions, a PageRequest2, a PersonExtras, a ContactMetadataBundle and a
 * ResponseOptions. Several of these are message classes defined alongside it. Like them, it
 * registers one DEFAULT_INSTANCE when it loads and serves the base class through dynamicMethod.
 */
package unnamed;

public final class PersonFieldSet extends ProtoMessage2<PersonFieldSet, MessageBuilder> implements MessageOrBuilder {
    private static volatile Parser<PersonFieldSet> PARSER;
    public static final PersonFieldSet DEFAULT_INSTANCE = new PersonFieldSet();
    public NameQuery nameField;
    public ContactSearchOptions emailField;
    public PageRequest2 photoField;
    public PersonExtras addressField;
    public ContactMetadataBundle birthdayField;
    public ResponseOptions phoneField;

    private PersonFieldSet() {
    }

    static {
        ProtoMessage2.registerDefault(PersonFieldSet.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Six info entries, the same count as the six declared fields.
                Object[] objArr = {"", "", "", "", "", ""};
                return buildMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new PersonFieldSet();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<PersonFieldSet> parser = PARSER;
                if (parser == null) {
                    synchronized (PersonFieldSet.class) {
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

}
