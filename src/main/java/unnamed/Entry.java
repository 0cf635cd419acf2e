/*
 * Stores a contact group entry as a message whose ids start as empty strings, sub-messages as null
 * and lists as frozen empty lists. Its dynamicMethod has no message-info case and returns a new
 * parser on each call.
 */
package unnamed;

/** A contact group entry: its id and name, the identity it shows and its toggle. */
public final class Entry extends ProtoMessage2<Entry, MessageBuilder> implements MessageOrBuilder {
    public static final Entry DEFAULT_INSTANCE = new Entry();
    public String id = "";
    public String name = "";
    public Identity identity;
    public ToggleProto toggle;
    /**
     * Both lists start as the shared frozen EmptyList, so adding to either needs a mutable copy
     * first.
     */
    public ProtoList<IdentityRecord> identities = (ProtoList) EmptyList.EMPTY;
    public ProtoList<SuggestionRecord> suggestionLists = (ProtoList) EmptyList.EMPTY;
    public EntryDetails details;

    static {
        registerDefaultInstance(Entry.class, DEFAULT_INSTANCE);
    }

    private Entry() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new Entry();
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
