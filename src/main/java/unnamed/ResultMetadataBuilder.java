/*
 * Gathers a source, a kind and states for a ResultMetadata. States collect in an EnumSet, so
 * adding one twice keeps a single copy. build snapshots them into an immutable set, leaving the
 * builder free to keep adding.
 */
package unnamed;

import java.util.EnumSet;

public final class ResultMetadataBuilder {
    public int source;
    public int kind;
    private final EnumSet<ResultState> states = EnumSet.noneOf(ResultState.class);

    public ResultMetadataBuilder() {
    }

    /** Starts from a copy of previous, whose states are kept. */
    public ResultMetadataBuilder(ResultMetadata previous) {
        source = previous.source;
        kind = previous.kind;
        states.addAll(previous.states);
    }

    public final void addState(ResultState state) {
        states.add(state);
    }

    public final ResultMetadata build() {
        return new ResultMetadata(source, kind, ImmutableSet.copyOf(states));
    }
}
