// Stand-in for ExoPlayer's default track selector parameters.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Track selection parameters, kept across recreation; built by dig. */
public final class dif implements Parcelable {
    /** Highest video bitrate to pick, in bits per second. */
    public final int a;

    dif(int maxVideoBitrate) {
        a = maxVideoBitrate;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof dif && ((dif) other).a == a;
    }

    @Override
    public final int hashCode() {
        return a;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeInt(a);
    }

    public static final Parcelable.Creator<dif> CREATOR = new Parcelable.Creator<dif>() {
        @Override
        public dif createFromParcel(Parcel in) {
            return new dif(in.readInt());
        }

        @Override
        public dif[] newArray(int size) {
            return new dif[size];
        }
    };
}
