package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcelable form of a {@link ParcelableAddress}; ParcelCreator kind 11 reads it back. */
public final class BooleanMatrixParcelable extends ParcelableAddress {
    public static final Parcelable.Creator<BooleanMatrixParcelable> CREATOR =
            (Parcelable.Creator<BooleanMatrixParcelable>) (Parcelable.Creator) new ParcelCreator((boolean[][]) null);

    public BooleanMatrixParcelable(CategoryItem category, ScheduleItem schedule, String label) {
        super(category, schedule, label);
    }

    /** Reads the category, the schedule (each behind a presence byte) and the label. */
    public BooleanMatrixParcelable(Parcel parcel) {
        this(parcel.readByte() == 1 ? readCategory(parcel) : null,
                parcel.readByte() == 1 ? readSchedule(parcel) : null,
                parcel.readString());
    }

    // The category's field metadata holds its source record, which has no Parcel form, so it
    // does not travel; the category comes back without it.
    private static CategoryItem readCategory(Parcel parcel) {
        CategoryItemBuilder builder = CategoryItem.builder();
        builder.setValue(parcel.readString());
        builder.setLabel(parcel.readString());
        builder.primaryText = parcel.readString();
        builder.secondaryText = parcel.readString();
        return builder.build();
    }

    private static ScheduleItem readSchedule(Parcel parcel) {
        ScheduleItemBuilder builder = ScheduleItem.builder();
        builder.setValue(parcel.readString());
        builder.setKind(parcel.readInt());
        builder.setEnabled(parcel.readByte() != 0);
        return builder.build();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(category == null ? (byte) 0 : (byte) 1);
        if (category != null) {
            dest.writeString(category.value);
            dest.writeString(category.label);
            dest.writeString(category.primaryText);
            dest.writeString(category.secondaryText);
        }
        dest.writeByte(schedule == null ? (byte) 0 : (byte) 1);
        if (schedule != null) {
            dest.writeString(schedule.value);
            dest.writeInt(schedule.kind);
            dest.writeByte(schedule.enabled ? (byte) 1 : (byte) 0);
        }
        dest.writeString(label);
    }
}
