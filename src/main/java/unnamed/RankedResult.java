package unnamed;

import java.util.List;

/**
 * One person found by an autocomplete lookup: its fields (emails, phones, ...) and in-app
 * notification targets, the container matches of each, its kind (3 is a group), flags and field
 * names, and the affinity it ranks by. Only the targets are replaced in place (reordering).
 */
public final class RankedResult {
    public final int kind;
    public final int flags;
    public final List<String> fieldNames;
    private final ImmutableList2<ResultItem> fields;
    private ImmutableList2<ParcelableNote> targets;
    /** The query's matches among the containers of the fields. */
    public final List<ContainerEntry> queryContext;
    private final List<ContainerEntry> targetMatches;
    public final double affinity;

    RankedResult(RankedResultBuilder builder) {
        this.kind = builder.kind;
        this.flags = builder.flags;
        this.fieldNames = builder.fieldNames;
        this.fields = builder.fields;
        this.targets = builder.targets;
        this.queryContext = builder.fieldMatches;
        this.targetMatches = builder.targetMatches;
        this.affinity = builder.affinity;
    }

    public final ImmutableList2<ResultItem> getFields() {
        return fields;
    }

    public final ImmutableList2<ParcelableNote> getTargets() {
        return targets;
    }

    public final void setTargets(ImmutableList2<ParcelableNote> targets) {
        this.targets = targets;
    }

    public final List<ContainerEntry> getTargetMatches() {
        return targetMatches;
    }
}
