/*
 * Holds a group reference as a message with public name, description and contact list fields,
 * served to the runtime through dynamicMethod.
 */
package unnamed;

/** A group reference in a license info: name, description and its contacts as a contact list. */
public final class GroupRef extends ProtoMessage2<GroupRef, MessageBuilder> implements MessageOrBuilder {
    public static final GroupRef DEFAULT_INSTANCE = new GroupRef();
    public String name = "";
    public String description = "";
    public ContactListProto contactList;

    static {
        // Runs once, when the class loads, so the default instance is registered under
        // GroupRef.class.
        registerDefaultInstance(GroupRef.class, DEFAULT_INSTANCE);
    }

    private GroupRef() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new GroupRef();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Builds a fresh parser on every call rather than caching one, so two calls never
                // return the same parser object.
                return new ParserImpl<>(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }
}
