package unnamed;

import android.os.Parcelable;

/**
 * The place of a contact group (see ParcelableDetails): its name (category), its photo
 * (schedule) and its label, each null when the group has none. BooleanMatrixParcelable is the
 * form that goes into a Parcel.
 */
public abstract class ParcelableAddress implements Parcelable {
    public final CategoryItem category;
    public final ScheduleItem schedule;
    public final String label;

    protected ParcelableAddress(CategoryItem category, ScheduleItem schedule, String label) {
        this.category = category;
        this.schedule = schedule;
        this.label = label;
    }

    public static ParcelableAddressBuilder builder() {
        return new ParcelableAddressBuilder();
    }
}
