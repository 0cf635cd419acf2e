package unnamed;

/** Builds a ParcelableAddress in its parcelable form; unset parts stay null. */
public class ParcelableAddressBuilder {
    public CategoryItem category;
    public ScheduleItem schedule;
    public String label;

    public ParcelableAddress build() {
        return new BooleanMatrixParcelable(category, schedule, label);
    }
}
