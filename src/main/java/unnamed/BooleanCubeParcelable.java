package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A container reference (id and ContainerType) that can cross process boundaries; ParcelCreator kind 17 reads it back. */
public final class BooleanCubeParcelable implements Parcelable {
    public final String id;
    public final ContainerType type;

    public BooleanCubeParcelable(String id, ContainerType type) {
        this.id = id;
        this.type = type;
    }

    public BooleanCubeParcelable(Parcel parcel) {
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
