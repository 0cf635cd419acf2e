package unnamed;

import java.util.Set;

/**
 * How a batch of people results came about: the source that produced it, the kind of result and
 * the states it went through.
 */
public final class ResultMetadata {
    public final int source;
    public final int kind;
    public final Set<ResultState> states;

    ResultMetadata(int source, int kind, Set<ResultState> states) {
        this.source = source;
        this.kind = kind;
        this.states = states;
    }

    public static ResultMetadataBuilder newBuilder() {
        return new ResultMetadataBuilder();
    }
}
