package unnamed;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/** Finds the highlight's target by its view id. */
public final class HighlightTarget implements ViewFinder {
    public static final Parcelable.Creator<HighlightTarget> CREATOR = new Parcelable.Creator<HighlightTarget>() {
        @Override
        public HighlightTarget createFromParcel(Parcel in) {
            return new HighlightTarget(in.readInt());
        }

        @Override
        public HighlightTarget[] newArray(int size) {
            return new HighlightTarget[size];
        }
    };

    private final int viewId;

    public HighlightTarget(int viewId) {
        this.viewId = viewId;
    }

    @Override
    public View find(Activity activity) {
        return activity.findViewById(viewId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(viewId);
    }
}
