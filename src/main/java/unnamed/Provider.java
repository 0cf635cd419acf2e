package unnamed;

/** The javax provider under the name the files without its import use. */
public interface Provider<T> extends javax.inject.Provider<T> {
}
