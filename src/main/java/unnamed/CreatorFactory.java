package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Restores the parcelled logging events and items; the constructor marker picks which. */
final class CreatorFactory implements Parcelable.Creator<Object> {
    private final boolean event;

    /** Restores ParcelableClientEvent. */
    CreatorFactory(boolean[] marker) {
        event = true;
    }

    /** Restores ParcelableClientItem. */
    CreatorFactory(int[] marker) {
        event = false;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        return event ? new ParcelableClientEvent(in) : new ParcelableClientItem(in);
    }

    @Override
    public Object[] newArray(int size) {
        return event ? new ParcelableClientEvent[size] : new ParcelableClientItem[size];
    }
}
