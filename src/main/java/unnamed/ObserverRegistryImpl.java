package unnamed;

/** The registry a ServiceHolder starts with. */
final class ObserverRegistryImpl implements ObserverRegistry {
}
