/*
 * Holds a ParcelableEvent's fields until build(), which passes the builder itself to the event's
 * constructor. Key, type and source are package-private so that ParcelableEvent's CREATOR can set
 * them directly.
 */
package unnamed;

/** Builds a ParcelableEvent. */
public class ParcelableCellRelationBuilder {
    String key;
    public CharSequence label;
    public CharSequence detail;
    int type;
    int source;

    public final void setKey(String key) {
        this.key = key;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setSource(int source) {
        this.source = source;
    }

    public ParcelableEvent build() {
        return new ParcelableEvent(this);
    }
}
