/*
 * Writes the item list to a Parcel as one parcelable array and reads it back, using the
 * ParcelableItem class loader, into an ImmutableList2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcelable form of {@link ParcelableLinks}, used for passing it across process boundaries. */
public final class ParcelableList extends ParcelableLinks implements Parcelable {
    public static final Parcelable.Creator<ParcelableList> CREATOR =
            (Parcelable.Creator<ParcelableList>) (Parcelable.Creator) new ParcelCreator((byte[][]) null);

    static {
        ParcelableList.class.getClassLoader();
    }

    public ParcelableList(ImmutableList2<ParcelableItem> items) {
        super(items);
    }

    public ParcelableList(Parcel parcel) {
        // The array is copied into a list, turned into a ParcelableItem[] and copied again, giving
        // an immutable list of the element type.
        super(ImmutableList2.copyOf(
                ImmutableList2.copyOf(parcel.readParcelableArray(ParcelableItem.class.getClassLoader()))
                        .toArray(new ParcelableItem[0])));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Each item must itself be Parcelable for the array write to succeed.
        dest.writeParcelableArray(items.toArray(new Parcelable[0]), /* flags= */ 0);
    }
}
