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

    /** The person's device contact, once the device contacts loader has noted it. */
    @Override
    public final Target<ParcelableItem> profileItem() {
        if (!deviceRef.isPresent()) {
            return AbsentOptional.INSTANCE;
        }
        ParcelableItemBuilder item = ParcelableItem.builder();
        item.setContainerType(ContainerType.DEVICE_CONTACT);
        item.id = deviceRef.get().id;
        return AccountModelTarget.of(item.build());
    }
}
