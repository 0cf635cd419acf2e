package unnamed;

final class ContainerTypeHelper {
    private ContainerTypeHelper() {
    }

    /** The field value of a container type, which is its ordinal. */
    static int getNumber(ContainerType type) {
        return type.ordinal();
    }
}
