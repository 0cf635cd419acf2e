package unnamed;

/** The kind of source a person's data came from; equal kinds are the same key in maps. */
public final class ContactKind {
    public final int kind;

    public ContactKind(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ContactKind && ((ContactKind) other).kind == kind;
    }

    @Override
    public final int hashCode() {
        return kind;
    }
}
