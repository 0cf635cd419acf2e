/*
 * Message class for a named boolean setting plus a contact list, with defaultInstance registered
 * at class load.
 */
package unnamed;

/** A named on/off setting with the contacts it covers. */
public final class ToggleProto extends ProtoMessage2<ToggleProto, MessageBuilder> implements MessageOrBuilder {
    public static final ToggleProto defaultInstance = new ToggleProto();
    public String name = "";
    public boolean state;
    public ContactListProto contactList;

    static {
        registerDefaultInstance(ToggleProto.class, defaultInstance);
    }

    private ToggleProto() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Case n answers method n + 1; only methods 1 and 4 to 7 get answers, and method 7 returns
        // a new parser each time, with none kept.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new ToggleProto();
            case 4:
                return new MessageBuilder<>(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                return new ParserImpl<>(defaultInstance);
            default:
                return null;
        }
    }
}
