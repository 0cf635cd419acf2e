package unnamed;

/**
 * A group record as the contact loaders fill it in; they also note where on the device the
 * person's contact lives.
 */
public final class PersonMetadata extends ItemGroup {
    public Optional<ContactRef> deviceRef = AbsentOptional.INSTANCE;

    public PersonMetadata(String id, boolean active, GroupInfo info) {
        super(id, active, info);
    }
}
