/*
 * Carries a container reference's id and type across a Parcel: writeToParcel writes the id, then
 * the type's ordinal, and the Parcel constructor reads both back in that same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A container reference (ParcelableItem) that can cross process boundaries; ParcelCreator kind 17 reads it back. */
public final class BooleanCubeParcelable extends ParcelableItem implements Parcelable {
    public static final Parcelable.Creator<BooleanCubeParcelable> CREATOR =
            (Parcelable.Creator<BooleanCubeParcelable>) (Parcelable.Creator) new ParcelCreator((boolean[][][]) null);

    public BooleanCubeParcelable(String id, ContainerType type) {
        super(id, type);
    }

    public BooleanCubeParcelable(Parcel parcel) {
        // The ordinal read back indexes ContainerType.values(), so reordering ContainerType's
        // constants changes which type an already written parcel yields.
        this(parcel.readString(), ContainerType.values()[parcel.readInt()]);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(type.ordinal());
    }
}
