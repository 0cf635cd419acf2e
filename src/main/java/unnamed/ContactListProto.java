/*
 * Message with a version, two booleans, a name and two repeated lists: IdentifierProto members and
 * ContactEstimateProto groups. It appears as ResultProto.contacts and SuggestionListProto.header,
 * and dispatch is its only operation hook.
 */
package unnamed;

public final class ContactListProto extends ProtoMessage2<ContactListProto, MessageBuilder> implements ProtoMessageOrBuilder {
    private static volatile MessageParser<ContactListProto> parser;
    public static final ContactListProto DEFAULT_INSTANCE = new ContactListProto();
    public int version;
    public boolean dirty;
    public boolean enabled;
    public String name = "";
    /**
     * Both lists begin as the one shared EmptyList.INSTANCE, cast through the raw ProtoList type
     * so that it fits either element type.
     */
    public ProtoList<IdentifierProto> members = (ProtoList<IdentifierProto>) (ProtoList) EmptyList.INSTANCE;
    public ProtoList<ContactEstimateProto> groups = (ProtoList<ContactEstimateProto>) (ProtoList) EmptyList.INSTANCE;

    static {
        ProtoMessage2.registerDefaultInstance(ContactListProto.class, DEFAULT_INSTANCE);
    }

    private ContactListProto() { }

    @Override
    protected final Object dispatch(int arg, Object object) {
        switch (arg - 1) {
            case 0: return (byte) 1;
            case 2: {
                // The two class entries name the element types of members and groups.
                Object[] objects = {"", "", "", "", "", IdentifierProto.class, "", ContactEstimateProto.class};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3: return new ContactListProto();
            case 4: return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5: return DEFAULT_INSTANCE;
            case 6: {
                // The volatile field is read first, and only a null result takes the class lock.
                // There a second read stops another parser from being built.
                MessageParser parser = ContactListProto.parser;
                if (parser == null) {
                    synchronized (ContactListProto.class) {
                        parser = ContactListProto.parser;
                        if (parser == null) {
                            parser = new ParserImpl<>(DEFAULT_INSTANCE);
                            ContactListProto.parser = parser;
                        }
                    }
                }
                return parser;
            }
            default: return null;
        }
    }
}
