package unnamed;

/** A library that may report to the module registry. */
public interface LibraryModule {
}
