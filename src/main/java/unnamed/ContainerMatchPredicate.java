/*
 * Accepts a container entry when the given ContainerLookup contains its container;
 * ResultFieldIterator uses it to narrow matches to one field's or target's containers.
 */
package unnamed;

final class ContainerMatchPredicate implements Predicate {
    private final ContainerLookup containers;

    public ContainerMatchPredicate(ContainerLookup containerLookup) {
        containers = containerLookup;
    }

    // Predicate.test(Object)
    @Override
    public final boolean test(Object o) {
        ContainerEntry entry = (ContainerEntry) o;
        boolean result = containers.contains(entry.getContainer());
        return result;
    }
}
