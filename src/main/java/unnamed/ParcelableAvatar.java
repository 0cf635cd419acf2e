package unnamed;

import android.os.Parcelable;

/** A person's photo, by its URL. FloatMatrixParcelable is the form that goes into a Parcel. */
public abstract class ParcelableAvatar implements Parcelable {
    public final String url;

    protected ParcelableAvatar(String url) {
        this.url = url;
    }
}
