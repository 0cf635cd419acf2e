package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Set;

/** Builds a DataItem; unset parts stay empty (no account, no affinity, no group types or tags). */
public final class DataItemBuilderImpl {
    public String accountName;
    public long timestamp;
    public int batchIndex;
    public int position;
    public boolean restricted;
    Object source;
    public GroupAffinity affinity;
    public boolean isPrimary;
    public Set<?> groupTypes = Collections.emptySet();
    public List<?> tags = ImmutableList2.of();

    public final void setSource(Object source) {
        this.source = source;
    }

    public final DataItem build() {
        return new DataItem(this);
    }
}
