/*
 * Carries one entry of a person through a Parcel. CREATOR reads the fields into a
 * ParcelableCellRelationBuilder, and that builder's build() passes it to the package-private
 * constructor, which copies the fields. writeToParcel and createFromParcel must keep the same
 * field order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/** One labelled entry of a person (key, label, detail, its type and source). */
public class ParcelableEvent implements Parcelable {
    // A profile's name entries travel in its Parcel (see ParcelableProfile).
    public static final Parcelable.Creator<ParcelableEvent> CREATOR = new Parcelable.Creator<ParcelableEvent>() {
        @Override
        public ParcelableEvent createFromParcel(Parcel source) {
            ParcelableCellRelationBuilder builder = ParcelableEvent.builder();
            builder.key = source.readString();
            // Each text is read only when its presence int is 1. For a null label the writer sent
            // just 0, so the reader yields null and goes straight on to the detail's flag.
            builder.label = source.readInt() == 1 ? TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source) : null;
            builder.detail = source.readInt() == 1 ? TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source) : null;
            builder.type = source.readInt();
            builder.source = source.readInt();
            return builder.build();
        }

        @Override
        public ParcelableEvent[] newArray(int size) {
            return new ParcelableEvent[size];
        }
    };

    public final String key;
    public final CharSequence label;
    public final CharSequence detail;
    public final int type;
    public final int source;

    /**
     * Copies the builder's values, so setting builder fields after build() leaves this event
     * unchanged.
     */
    ParcelableEvent(ParcelableCellRelationBuilder builder) {
        key = builder.key;
        label = builder.label;
        detail = builder.detail;
        type = builder.type;
        source = builder.source;
    }

    public static ParcelableCellRelationBuilder builder() {
        return new ParcelableCellRelationBuilder();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes key, label, detail (each text behind a presence int), type and source. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeInt(label == null ? 0 : 1);
        if (label != null) {
            TextUtils.writeToParcel(label, dest, flags);
        }
        dest.writeInt(detail == null ? 0 : 1);
        if (detail != null) {
            TextUtils.writeToParcel(detail, dest, flags);
        }
        // Type and source follow the texts as plain ints, with no presence flag, since they are
        // primitives.
        dest.writeInt(type);
        dest.writeInt(source);
    }
}
