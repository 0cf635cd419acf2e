package unnamed;

/** The store a session keeps beside its request, factory and connection (SessionState.store). */
public interface Store {
}
