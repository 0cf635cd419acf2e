package unnamed;

/** A relation row as a list shows it; DispatchFunction kind 8 copies it into a ParcelableEvent. */
public final class ParcelableCellListRelation {
    public final String key;
    public final CharSequence label;
    public final CharSequence detail;
    public final int type;
    public final int source;

    public ParcelableCellListRelation(String key, CharSequence label, CharSequence detail, int type, int source) {
        this.key = key;
        this.label = label;
        this.detail = detail;
        this.type = type;
        this.source = source;
    }
}
