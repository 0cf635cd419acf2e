/*
 * An immutable pair of ints with value equality on both fields, parceled as first then second.
 * toString gives "first:second", for example (3, 7) becomes "3:7". hashCode hashes that string, so
 * equal pairs always hash alike.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntPair implements Parcelable {
    public final int first;

    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IntPair)) {
            return false;
        }
        IntPair other = (IntPair) obj;
        if (this.first != other.first || this.second != other.second) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return toString().hashCode();
    }

    @Override
    public final String toString() {
        // 23 covers the longest case: two 11-character values such as -2147483648 plus the colon.
        return new StringBuilder(23).append(this.first).append(":").append(this.second).toString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.first);
        parcel.writeInt(this.second);
    }

    public IntPair(Parcel parcel) {
        // Java evaluates arguments left to right, so the first int read fills first, matching the
        // order in writeToParcel.
        this(parcel.readInt(), parcel.readInt());
    }

    // The array type of the null argument selects which class the shared creator builds.
    public static final Parcelable.Creator<IntPair> CREATOR = (Parcelable.Creator<IntPair>) (Parcelable.Creator) new ParcelCreatorHelper((boolean[][][]) null);
}
