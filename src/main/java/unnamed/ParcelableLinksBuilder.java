/*
 * Holds an item list; build() wraps it in a new ParcelableList, passing null if setItems was never
 * called.
 */
package unnamed;

/** Builds ParcelableLinks in their parcelable form. */
public class ParcelableLinksBuilder {
    private ImmutableList2<ParcelableItem> items;

    public final void setItems(ImmutableList2<ParcelableItem> items) {
        this.items = items;
    }

    public ParcelableLinks build() {
        return new ParcelableList(items);
    }
}
