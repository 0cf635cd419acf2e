package unnamed;

/** The storage keys in use; only the default store is. */
public final class StorageKeys {
    public static final StorageKey DEFAULT = new StorageKey("default");

    private StorageKeys() {
    }
}
