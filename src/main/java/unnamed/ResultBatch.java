/*
 * An immutable batch of SessionState2 items with kind and flags integers. startIndex, version and
 * source are stored as raw values or are wrapped by hvk.h. ResultBatchBuilder builds new batches,
 * and toBuilder copies a batch back into a builder so a changed copy can be made.
 */
package unnamed;

public final class ResultBatch
{
    public final hvk<Integer> startIndex;
    public final hzi<SessionState2> items;
    public final hvk<Long> version;
    private final ResultStatus source;
    public final int kind;
    public final int flags;
    
    public static ResultBatchBuilder newBuilder() {
        return new ResultBatchBuilder();
    }
    
    public final ResultBatchBuilder toBuilder() {
        final ResultBatchBuilder builder = newBuilder();
        // startIndex and version are unwrapped with e() so the builder holds plain values again.
        // The constructor re-wraps them on build.
        builder.startIndex = this.startIndex.e();
        builder.setItems(this.items);
        builder.version = this.version.e();
        builder.source = this.source;
        builder.kind = this.kind;
        builder.flags = this.flags;
        return builder;
    }
    
    public ResultBatch(final Integer startIndex, final hzi<SessionState2> items, final Long version, final ResultStatus source, final int kind, final int flags) {
        this.startIndex = hvk.h(startIndex);
        this.items = items;
        this.version = hvk.h(version);
        this.source = source;
        this.kind = kind;
        this.flags = flags;
    }
    
    /**
     * source is kept unwrapped and is wrapped again by hvk.h on every call.
     */
    public final hvk<ResultStatus> getSource() {
        return hvk.h(this.source);
    }
}
