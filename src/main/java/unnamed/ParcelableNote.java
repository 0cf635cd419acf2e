package unnamed;

import java.util.List;

/**
 * An in-app notification target of a person (the detail of chips of source types 3 to 5): where it
 * came from, its kind, its containers and score, and the entries it is reached by. The concrete
 * subclass is the form that goes into a Parcel. A note is itself an entry: the value it is sent to.
 */
public abstract class ParcelableNote extends ParcelableEntry implements ContactFieldDetail, KeyedEntry,
        ScoredEntry {
    public final ContactOrigin origin;
    public final int kind;
    public final ContainerLookup containers;
    public final List<ParcelableEntry> entries;

    protected ParcelableNote(ContactOrigin origin, int kind, ContainerLookup containers, List<ParcelableEntry> entries) {
        this.origin = origin;
        this.kind = kind;
        this.containers = containers;
        this.entries = entries;
    }

    @Override
    public final String getKey() {
        return key().toString();
    }

    @Override
    public final ContainerLookup getScore() {
        return containers;
    }
}
