package unnamed;

import java.util.List;

/**
 * Collects the parts of an IdentityValue. isPrimary is boxed so that a builder where it was never
 * set can be told apart.
 */
public final class IdentityValueBuilder {
    public String displayName;
    public String verifiedName;
    public String autocorrectedName;
    public ContainerType containerType;
    public List<ContactEstimateProto> affinity;
    public Boolean isPrimary;
}
