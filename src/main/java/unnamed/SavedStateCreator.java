package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Makes a {@link HorizontalScrollSavedState} back from its parcel. */
final class SavedStateCreator implements Parcelable.Creator<HorizontalScrollSavedState> {
    /** The array only picks this creator; it is not read. */
    SavedStateCreator(int[][][] unused) {}

    @Override
    public HorizontalScrollSavedState createFromParcel(Parcel in) {
        return new HorizontalScrollSavedState(in);
    }

    @Override
    public HorizontalScrollSavedState[] newArray(int size) {
        return new HorizontalScrollSavedState[size];
    }
}
