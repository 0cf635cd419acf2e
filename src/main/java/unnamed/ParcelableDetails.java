package unnamed;

import android.os.Parcelable;

/**
 * A contact group (the detail of chips of source type 6): title, subtitle, group metadata, its
 * addresses and member links. ParcelableSummary is the form that goes into a Parcel.
 */
public abstract class ParcelableDetails implements ContactFieldDetail {
    public final String title;
    public final String subtitle;
    public final Parcelable metadata;
    public final ImmutableList2<? extends Parcelable> addresses;
    public final ImmutableList2<? extends Parcelable> links;

    protected ParcelableDetails(String title, String subtitle, Parcelable metadata,
            ImmutableList2<? extends Parcelable> addresses, ImmutableList2<? extends Parcelable> links) {
        this.title = title;
        this.subtitle = subtitle;
        this.metadata = metadata;
        this.addresses = addresses;
        this.links = links;
    }

    public static ParcelableDetailsBuilder builder() {
        return new ParcelableDetailsBuilder();
    }
}
