package unnamed;

/** A piece of a person's data that knows the container (profile, contact...) it came from. */
public interface ContainerEntry {
    ContainerInfo getContainer();
}
