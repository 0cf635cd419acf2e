package unnamed;

/**
 * Adds a device-contact reference to the given person metadata, with the contact id as a decimal
 * string and the lookup key. It changes the metadata object passed in and returns that same
 * object.
 */
final class ContactIdApplier implements Function {
    private final ContactEntry contact;

    @Override
    public final Object apply(final Object o) {
        final ContactEntry contact = this.contact;
        final PersonMetadata contactRef = (PersonMetadata) o;
        final ContactRefBuilder refBuilder = ContactRef.builder();
        refBuilder.setType(ContactType.DEVICE_CONTACT);
        refBuilder.id = String.valueOf(contact.id);
        refBuilder.lookupKey = contact.lookupKey;
        contactRef.deviceRef = Optional.h(refBuilder.build());
        return contactRef;
    }

    public ContactIdApplier(final ContactEntry contact) {
        super();
        this.contact = contact;
    }
}
