package unnamed;

/** Where a BackendCollector puts what it collects. */
public interface CollectorBackend {
}
