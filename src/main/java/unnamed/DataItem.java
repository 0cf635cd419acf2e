package unnamed;

import java.util.List;
import java.util.Set;

/**
 * Where one piece of a person's data (an email, a phone, an in-app target, a category) came from
 * and how it ranks: the account and time it was read for, its place in its batch, its source and
 * affinity, its group's primary flag and types, and the tags it carries.
 */
public final class DataItem {
    public final String accountName;
    public final long timestamp;
    public final int batchIndex;
    /** The method's index in the person's sorted list of methods of its kind. */
    public final int position;
    /** Whether the data's location status restricts it. */
    public final boolean restricted;
    /** The source record the data was read from; null when unknown. */
    public final Object source;
    public final GroupAffinity affinity;
    public final boolean isPrimary;
    public final Set<?> groupTypes;
    public final List<?> tags;

    DataItem(DataItemBuilderImpl builder) {
        this.accountName = builder.accountName;
        this.timestamp = builder.timestamp;
        this.batchIndex = builder.batchIndex;
        this.position = builder.position;
        this.restricted = builder.restricted;
        this.source = builder.source;
        this.affinity = builder.affinity;
        this.isPrimary = builder.isPrimary;
        this.groupTypes = builder.groupTypes;
        this.tags = builder.tags;
    }

    public static DataItemBuilderImpl builder() {
        return new DataItemBuilderImpl();
    }

    /** Whether the data was read for the account named by filter, e.g. the signed-in account. */
    public final boolean matchesFilter(String filter) {
        return filter != null && filter.equals(accountName);
    }
}
