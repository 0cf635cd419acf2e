/*
 * Writes a summary to a Parcel and reads it back: optional label and optional links, each behind a
 * presence byte, then the type as an index.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcelable form of a {@link BaseSummary}, used for passing it across process boundaries. */
public final class ParcelableSource extends BaseSummary implements Parcelable {
    public static final Parcelable.Creator<ParcelableSource> CREATOR =
            (Parcelable.Creator<ParcelableSource>) (Parcelable.Creator) new ParcelCreator((short[][]) null);

    private static final ClassLoader classLoader = ParcelableSource.class.getClassLoader();

    public ParcelableSource(String label, ParcelableLinks links, int type) {
        super(label, links, type);
    }

    public ParcelableSource(Parcel parcel) {
        super(
                parcel.readByte() == 1 ? parcel.readString() : null,
                parcel.readByte() == 1 ? (ParcelableLinks) parcel.readParcelable(classLoader) : null,
                new int[]{1, 2, 3}[parcel.readInt()]);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Presence byte, so a null label is distinguished from an empty one.
        dest.writeByte(label == null ? (byte) 0 : (byte) 1);
        if (label != null) {
            dest.writeString(label);
        }
        dest.writeByte(links == null ? (byte) 0 : (byte) 1);
        if (links != null) {
            dest.writeParcelable(links, /* flags= */ 0);
        }
        // Written last, matching the read order in the Parcel constructor.
        dest.writeInt(type - 1);
    }
}
