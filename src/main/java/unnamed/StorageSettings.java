package unnamed;

/** The settings of the storage metric, bound when the app enables it. */
public interface StorageSettings {
}
