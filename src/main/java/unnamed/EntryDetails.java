/*
 * Holds an autocomplete entry's detail message: a flags int beside the request it describes, with
 * a new parser made for each parser request.
 */
package unnamed;

/** Details of an autocomplete entry: its request, present when flag bit 1 is set. */
public final class EntryDetails extends ProtoMessage2<EntryDetails, MessageBuilder> implements MessageOrBuilder {
    public static final EntryDetails DEFAULT_INSTANCE = new EntryDetails();
    public int flags;
    public RequestSource request;

    static {
        registerDefaultInstance(EntryDetails.class, DEFAULT_INSTANCE);
    }

    private EntryDetails() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Code 2, the message info request, has no case and falls to the null default.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new EntryDetails();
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
