package unnamed;

import java.util.List;

/**
 * A person's identity as the autocomplete results carry it: the names it goes by, the container it
 * comes from, its affinities and whether it is the primary one.
 */
public final class IdentityValue {
    public final String displayName;
    public final String verifiedName;
    public final String autocorrectedName;
    public final ContainerType containerType;
    public final List<ContactEstimateProto> affinity;
    public final boolean isPrimary;

    public IdentityValue(String displayName, String verifiedName, String autocorrectedName,
            ContainerType containerType, List<ContactEstimateProto> affinity, boolean isPrimary) {
        this.displayName = displayName;
        this.verifiedName = verifiedName;
        this.autocorrectedName = autocorrectedName;
        this.containerType = containerType;
        this.affinity = affinity;
        this.isPrimary = isPrimary;
    }
}
