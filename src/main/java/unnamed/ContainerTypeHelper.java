package unnamed;

final class ContainerTypeHelper {
    private ContainerTypeHelper() {
    }

    /** The field value of a container type, which is its ordinal. */
    static int getNumber(ContainerType type) {
        return type.ordinal();
    }

    /** Profile containers: the only ones an account field may come from besides UNKNOWN_CONTAINER. */
    static boolean isValid(ContainerType type) {
        return type == ContainerType.PROFILE || type == ContainerType.DOMAIN_PROFILE;
    }
}
