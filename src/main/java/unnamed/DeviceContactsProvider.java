package unnamed;

/** Says whether the device's own contacts can be read and synced for suggestions. */
public interface DeviceContactsProvider {
    boolean hasContactsPermission();

    boolean isSyncAvailable();
}
