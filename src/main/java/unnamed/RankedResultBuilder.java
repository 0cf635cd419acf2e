/*
 * Collects a RankedResult's parts in public fields and hands itself to the RankedResult
 * constructor, which reads them directly. The defaults give an empty result with no score, an
 * unknown origin and no provenance. Calling copyFrom and then build makes a copy that can differ
 * in the fields set in between.
 */
package unnamed;

import java.util.List;

/** Builds a RankedResult; copyFrom starts from an existing one so a split changes only some parts. */
public final class RankedResultBuilder {
    public int kind;
    public int flags;
    public List<String> fieldNames = ImmutableList2.of();
    public ImmutableList2 fields = ImmutableList2.of();
    public ImmutableList2 targets = ImmutableList2.of();
    public List fieldMatches = ImmutableList2.of();
    public List targetMatches = ImmutableList2.of();
    public double affinity;
    public String label;
    public ContainerType origin = RankedResult.DEFAULT_ORIGIN;
    public ContainerLookup containers = new ContainerLookup(0.0, ImmutableList2.of());
    public ImmutableList2<ParcelableItem> parcelableItems = ImmutableList2.of();
    public Integer provenance = RankedResult.DEFAULT_PROVENANCE;
    public List<String> extras = ImmutableList2.of();
    public String linkedAccount;
    public int linkedType;
    public List<String> linkedIds = ImmutableList2.of();
    public int position = -1;

    public static RankedResultBuilder newBuilder() {
        return new RankedResultBuilder();
    }

    public final RankedResultBuilder copyFrom(RankedResult result) {
        kind = result.kind;
        flags = result.flags;
        fieldNames = result.fieldNames;
        // Lists are read through the getters, which take the result's lock and return its
        // snapshots rather than the live fields, so the builder holds what any reader would see.
        fields = result.getFields();
        targets = result.getTargets();
        fieldMatches = result.queryContext;
        targetMatches = result.getTargetMatches();
        affinity = result.affinity;
        label = result.label;
        origin = result.origin;
        containers = result.containers;
        parcelableItems = result.getParcelableItems();
        provenance = result.getProvenance();
        extras = result.getExtras();
        linkedAccount = result.linkedAccount;
        linkedType = result.linkedType;
        linkedIds = result.linkedIds;
        // position is read under the result's lock because that lock guards it; the plain fields
        // above are read without it.
        synchronized (result.lock) {
            position = result.position;
        }
        return this;
    }

    public final RankedResult build() {
        return new RankedResult(this);
    }
}
