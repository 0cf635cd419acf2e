package unnamed;

/** The metrics service bound when the app configures none. */
public final class DefaultScopedService implements ScopedService {
}
