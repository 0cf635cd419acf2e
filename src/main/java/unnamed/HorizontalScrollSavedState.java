/*
 * Saves a horizontal scroll position alongside the view's parent state when Android parcels view
 * state. The parcel constructor reads the parent state and then one int, and writeToParcel writes
 * them in that same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class HorizontalScrollSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<HorizontalScrollSavedState> CREATOR =
            (Parcelable.Creator<HorizontalScrollSavedState>) (Parcelable.Creator) new SavedStateCreator((int[][][]) null);
    public int scrollPosition;

    public HorizontalScrollSavedState(Parcel in) {
        super(in);
        scrollPosition = in.readInt();
    }

    @Override
    public final String toString() {
        return "HorizontalScrollView.SavedState{"
                + Integer.toHexString(System.identityHashCode(this))
                + " scrollPosition=" + scrollPosition + "}";
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(scrollPosition);
    }

    /**
     * Used when saving; scrollPosition stays 0 until the caller assigns it.
     */
    public HorizontalScrollSavedState(Parcelable superState) {
        super(superState);
    }
}
