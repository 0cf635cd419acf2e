package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain list of chip items, the simplest ContactGroup; ParcelCreator kind 0 reads it back.
 */
public final class ArrayParcelableA implements ContactGroup {
    public static final Parcelable.Creator<ArrayParcelableA> CREATOR =
            (Parcelable.Creator<ArrayParcelableA>) (Parcelable.Creator) new ParcelCreator();
    private final List<ChipItem> items;

    /** Items are loaded with ContactMethod's class loader, as in the other groups. */
    public ArrayParcelableA(Parcel parcel) {
        items = new ArrayList<>();
        parcel.readList(items, ContactMethod.class.getClassLoader());
    }

    @Override
    public final List<ChipItem> getContacts() {
        return items;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeList(items);
    }
}
