package unnamed;

/** Where a service's observers are registered. */
public interface ObserverRegistry {
}
