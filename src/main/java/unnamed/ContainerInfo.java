package unnamed;

/** Where a piece of a person's data comes from. */
public final class ContainerInfo {
    public final ContainerType type;

    public ContainerInfo(ContainerType type) {
        this.type = type;
    }
}
