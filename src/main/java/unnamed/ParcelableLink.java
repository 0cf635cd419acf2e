/*
 * Writes a link value to a Parcel and reads it back. The constructor taking a Parcel must read
 * fields in the order writeToParcel writes them: type index, profile-present byte, then the
 * profile.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcelable form of a {@link BaseFieldValue}, used for passing it across process boundaries. */
public final class ParcelableLink extends BaseFieldValue implements Parcelable {
    /**
     * The cast null picks which ParcelCreator constructor is used.
     */
    public static final Parcelable.Creator<ParcelableLink> CREATOR =
            (Parcelable.Creator<ParcelableLink>) (Parcelable.Creator) new ParcelCreator((float[]) null);

    private static final ClassLoader classLoader =ParcelableLink.class.getClassLoader();

    public ParcelableLink(int type, BaseProfile profile) {
        super(type, profile);
    }
    
    public ParcelableLink(Parcel parcel) {
        super(
                new int[] {1, 2}[parcel.readInt()],
                parcel.readByte() == (byte) 1 ? (BaseProfile) parcel.readParcelable(classLoader)
                        : null);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type - 1);
        // Presence byte, so a null profile needs no payload.
        dest.writeByte(profile == null ? (byte)0 : (byte)1);
        if (profile != null) {
            dest.writeParcelable(profile, /* flags= */ 0);
        }
    }
}
