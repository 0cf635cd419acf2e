package unnamed;

import java.util.List;

/** The containers a field of a person came from, with the field's affinity score. */
public final class ContainerLookup {
    public final double score;
    private final List<ContainerInfo> containers;

    public ContainerLookup(double score, List<ContainerInfo> containers) {
        this.score = score;
        this.containers = containers;
    }

    public final boolean contains(ContainerInfo container) {
        return containers.contains(container);
    }
}
