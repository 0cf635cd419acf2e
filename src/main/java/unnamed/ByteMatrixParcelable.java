package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcelable form of a {@link GroupMetadata}; ParcelCreator kind 13 reads it back. */
public final class ByteMatrixParcelable extends AbstractGroupMetadata {
    public static final Parcelable.Creator<ByteMatrixParcelable> CREATOR =
            (Parcelable.Creator<ByteMatrixParcelable>) (Parcelable.Creator) new ParcelCreator((byte[][][]) null);

    public ByteMatrixParcelable(int size, boolean canExpandMembers, long querySessionId, String query,
            GroupAffinity peopleApiAffinity) {
        super(size, canExpandMembers, querySessionId, query, peopleApiAffinity);
    }

    /**
     * Reads the five constructor fields in write order, the affinity behind a presence byte, then
     * personLevelPosition, which the constructor does not take.
     */
    public ByteMatrixParcelable(Parcel parcel) {
        this(parcel.readInt(), parcel.readByte() != 0, parcel.readLong(), parcel.readString(),
                parcel.readByte() == 1 ? GroupAffinity.of(parcel.readDouble(), parcel.readDouble()) : null);
        personLevelPosition = parcel.readInt();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(size);
        dest.writeByte(canExpandMembers ? (byte) 1 : (byte) 0);
        dest.writeLong(querySessionId);
        dest.writeString(query);
        dest.writeByte(peopleApiAffinity == null ? (byte) 0 : (byte) 1);
        if (peopleApiAffinity != null) {
            dest.writeDouble(peopleApiAffinity.value);
            dest.writeDouble(peopleApiAffinity.score);
        }
        dest.writeInt(personLevelPosition);
    }
}
