/*
 * Accepts a container entry whose container type passes ContainerTypeHelper.isValid, or otherwise
 * one whose type equals UNKNOWN_CONTAINER. ResultFieldIterator applies it to fields named in the
 * account's field descriptors.
 */
package unnamed;

final class UnknownContainerPredicate implements Predicate {
    // Predicate.test(Object)
    @Override
    public final boolean test(Object o) {
        ContainerEntry entry = (ContainerEntry) o;
        ContainerInfo container = entry.getContainer();
        ContainerType type = container.type;
        boolean valid = ContainerTypeHelper.isValid(type);
        if (valid) {
            return true;
        }

        container = entry.getContainer();
        type = container.type;
        boolean unknown = type.equals(ContainerType.UNKNOWN_CONTAINER);
        return unknown;
    }
}
