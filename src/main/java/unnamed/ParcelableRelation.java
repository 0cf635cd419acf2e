/*
 * Sends a target string and an enabled flag through a Parcel, the string first and then an int;
 * CREATOR reads them back in that order into the public constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A person's relation to another (its target), which can be switched off. */
public final class ParcelableRelation implements Parcelable {
    public static final Parcelable.Creator<ParcelableRelation> CREATOR = new Parcelable.Creator<ParcelableRelation>() {
        @Override
        public ParcelableRelation createFromParcel(Parcel source) {
            // Java evaluates the arguments left to right, so the string is read before the int.
            // Any nonzero int reads as enabled, though the writer only sends 1 or 0.
            return new ParcelableRelation(source.readString(), source.readInt() != 0);
        }

        @Override
        public ParcelableRelation[] newArray(int size) {
            return new ParcelableRelation[size];
        }
    };
    public final String target;
    public final boolean enabled;

    public ParcelableRelation(String target, boolean enabled) {
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(target);
        dest.writeInt(enabled ? 1 : 0);
    }
}
