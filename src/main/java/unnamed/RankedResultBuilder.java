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

    public static RankedResultBuilder newBuilder() {
        return new RankedResultBuilder();
    }

    public final RankedResultBuilder copyFrom(RankedResult result) {
        kind = result.kind;
        flags = result.flags;
        fieldNames = result.fieldNames;
        fields = result.getFields();
        targets = result.getTargets();
        fieldMatches = result.queryContext;
        targetMatches = result.getTargetMatches();
        affinity = result.affinity;
        return this;
    }

    public final RankedResult build() {
        return new RankedResult(this);
    }
}
