package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The containers a field of a person came from, with the field's affinity score. When two copies
 * of one field are merged, the kept copy takes in the other's containers (mergeFrom).
 */
public final class ContainerLookup {
    public double score;
    private List<ContainerInfo> containers;

    public ContainerLookup(double score, List<ContainerInfo> containers) {
        this.score = score;
        this.containers = containers;
    }

    public final boolean contains(ContainerInfo container) {
        return containers.contains(container);
    }

    /**
     * Takes in other's containers not already here, and keeps the higher of the two scores.
     * Example: 0.7 from [profile] merged with 0.5 from [contact, profile] gives 0.7 from
     * [profile, contact].
     */
    public final void mergeFrom(ContainerLookup other) {
        if (other == this) {
            return;
        }
        List<ContainerInfo> merged = new ArrayList<>(containers);
        for (ContainerInfo container : other.containers) {
            if (!merged.contains(container)) {
                merged.add(container);
            }
        }
        containers = ImmutableList2.copyOf(merged);
        score = Math.max(score, other.score);
    }
}
