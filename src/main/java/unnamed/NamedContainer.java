package unnamed;

/** A label within a container, keyed as "TYPE:label". */
final class NamedContainer {
    final ContainerInfo container;
    final String label;

    NamedContainer(ContainerInfo container, String label) {
        this.container = container;
        this.label = label;
    }
}
