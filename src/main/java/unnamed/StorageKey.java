package unnamed;

/** Names the store a storage action works on. */
public final class StorageKey {
    public final String name;

    public StorageKey(String name) {
        this.name = name;
    }
}
