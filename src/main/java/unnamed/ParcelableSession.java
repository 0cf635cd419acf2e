/*
 * Writes a record to a Parcel and reads it back in this order: contact type ordinal, entries
 * array, then profile and details, each behind a presence byte.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcelable form of a {@link ParcelableRecord}, used for passing it across process boundaries. */
public final class ParcelableSession extends ParcelableRecord implements Parcelable {
    public static final Parcelable.Creator<ParcelableSession> CREATOR =
            (Parcelable.Creator<ParcelableSession>) (Parcelable.Creator) new ParcelCreator((int[]) null);

    private static final ClassLoader classLoader =
            ParcelableSession.class.getClassLoader();

    public ParcelableSession(ContactType type, ImmutableList2<ParcelableEntry> entries, BaseProfile profile, ParcelableDetails details) {
        super(type, entries, profile, details);
    }

    public ParcelableSession(Parcel parcel) {
        super(
                ContactType.values()[parcel.readInt()],
                ImmutableList2.copyOf(
                        ImmutableList2.copyOf(parcel.readParcelableArray(ParcelableEntry.class.getClassLoader()))
                                .toArray(new ParcelableEntry[0])),
                parcel.readByte() == (byte) 1 ? (BaseProfile) parcel.readParcelable(classLoader)
                        : null,
                parcel.readByte() == (byte) 1 ? (ParcelableDetails) parcel.readParcelable(classLoader)
                        : null);

    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Stores the position rather than the name, so inserting or reordering ContactType
        // constants changes how stored ordinals are read.
        dest.writeInt(type.ordinal());
        dest.writeParcelableArray(entries.toArray(new Parcelable[0]), /* flags= */ 0);
        dest.writeByte(profile == null ? (byte) 0 : (byte) 1);
        if (profile != null) {
            dest.writeParcelable(profile, /* flags= */ 0);
        }
        // Details are optional; a zero byte means no payload follows.
        dest.writeByte(details == null ? (byte) 0 : (byte) 1);
        if (details != null) {
            dest.writeParcelable(details, /* flags= */ 0);
        }
    }
}
