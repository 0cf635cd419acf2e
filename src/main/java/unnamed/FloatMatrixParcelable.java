/*
 * Carries an avatar URL across a Parcel as a single string, which the Parcel constructor reads
 * back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcelable form of a {@link ParcelableAvatar}; ParcelCreator kind 12 reads it back. */
public final class FloatMatrixParcelable extends ParcelableAvatar {
    public static final Parcelable.Creator<FloatMatrixParcelable> CREATOR =
            (Parcelable.Creator<FloatMatrixParcelable>) (Parcelable.Creator) new ParcelCreator((float[][]) null);

    public FloatMatrixParcelable(String url) {
        super(url);
    }

    public FloatMatrixParcelable(Parcel parcel) {
        this(parcel.readString());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Writes only the URL, matching the single readString in the Parcel constructor, so adding
        // fields means changing both sides in the same order.
        dest.writeString(url);
    }
}
