package unnamed;

import android.os.Parcelable;

/** The items (data references) a person's summary links to. ParcelableList is its parcelable form. */
public abstract class ParcelableLinks implements Parcelable {
    public final ImmutableList2<ParcelableItem> items;

    protected ParcelableLinks(ImmutableList2<ParcelableItem> items) {
        this.items = items;
    }

    public static ParcelableLinksBuilder builder() {
        return new ParcelableLinksBuilder();
    }
}
