/*
 * A mutable field holder whose build passes each field unchanged to the ResultBatch constructor.
 * Items start as hzi.c(), and setItems converts any List through hzi.q.
 */
package unnamed;

import java.util.List;

public final class ResultBatchBuilder
{
    public Integer startIndex;
    public hzi<SessionState2> items;
    public Long version;
    public ResultStatus source;
    public int kind;
    public int flags;
    
    public ResultBatchBuilder() {
        // A builder that never calls setItems still builds a batch with this default item list
        // rather than null.
        this.items = hzi.c();
    }
    
    public final ResultBatch build() {
        return new ResultBatch(this.startIndex, this.items, this.version, this.source, this.kind, this.flags);
    }
    
    public final void setItems(final List<SessionState2> list) {
        this.items = hzi.q(list);
    }
}
