/*
 * Writes detail data to a Parcel and reads it back: title, subtitle, metadata, an addresses array,
 * and links as a typed array. Title and subtitle use writeString and readString without presence
 * bytes, since Parcel carries null strings itself.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcelable form of {@link ParcelableDetails}, used for passing it across process boundaries. */
public final class ParcelableSummary extends ParcelableDetails implements Parcelable {
    public static final Parcelable.Creator<ParcelableSummary> CREATOR =
            (Parcelable.Creator<ParcelableSummary>) (Parcelable.Creator) new ParcelCreator((boolean[]) null);

    private static final ClassLoader classLoader =
            ParcelableSummary.class.getClassLoader();

    public ParcelableSummary(String title, String subtitle, GroupMetadata metadata, ImmutableList2<ParcelableAddress> addresses, ImmutableList2<BaseFieldValue> links) {
        super(title, subtitle, metadata, addresses, links);
    }

    public ParcelableSummary(Parcel parcel) {
        super(
                parcel.readString(),
                parcel.readString(),
                (GroupMetadata) parcel.readParcelable(classLoader),
                ImmutableList2.copyOf(
                        ImmutableList2.copyOf(parcel.readParcelableArray(ParcelableAddress.class.getClassLoader()))
                                .toArray(new ParcelableAddress[0])),
                ImmutableList2.copyOf(parcel.createTypedArray(ParcelableLink.CREATOR)));

    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeParcelable(metadata, /* flags= */ 0);
        dest.writeParcelableArray(addresses.toArray(new Parcelable[0]), /* flags= */ 0);
        // writeTypedArray records no class names, which is why the read side needs the fixed
        // ParcelableLink creator.
        dest.writeTypedArray(links.toArray(new ParcelableLink[0]), 0);
    }
}
