package unnamed;

import java.util.Map;

/** A storage action on the store of key, with the keys bound by name. */
public final class StoredProcStorageAction {
    public final StorageKey key;
    public final Map<String, StorageKey> keysByName;

    public StoredProcStorageAction(StorageKey key, Map<String, StorageKey> keysByName) {
        this.key = key;
        this.keysByName = keysByName;
    }
}
