package unnamed;

/** Told when the device-contacts cache has been rebuilt after the contacts changed. */
public interface ContactsChangeListener {
    void onContactsChanged();
}
