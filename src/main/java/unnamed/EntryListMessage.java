/*
 * Carries one page of entries and the token that fetches the next page, as a registered message
 * type. Its dynamicMethod hands out instances, builders, empty message info and one lazily built
 * shared parser.
 */
package unnamed;

/** A page of entries (files, versions) with the token of the next page. */
public final class EntryListMessage extends ProtoMessage2<EntryListMessage, MessageBuilder> implements MessageOrBuilder {
    public static final EntryListMessage DEFAULT_INSTANCE = new EntryListMessage();
    private static volatile Parser<EntryListMessage> PARSER;
    /**
     * Starts as the shared frozen empty list, cast through the raw type to fit the entry element
     * type.
     */
    public ProtoList<EntryMessage> entries = (ProtoList<EntryMessage>) (ProtoList) EmptyList.EMPTY;
    /**
     * Starts as the empty string, not null, like fileName.
     */
    public String nextPageToken = "";
    public String fileName = "";

    static {
        ProtoMessage2.registerDefaultInstance(EntryListMessage.class, DEFAULT_INSTANCE);
    }

    private EntryListMessage() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new EntryListMessage();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked: the lock is taken only while no parser exists yet.
                Parser<EntryListMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (EntryListMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl<>(DEFAULT_INSTANCE);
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
