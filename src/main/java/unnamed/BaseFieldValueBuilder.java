package unnamed;

/** Builds a BaseFieldValue in its parcelable form. */
public class BaseFieldValueBuilder {
    private int type;
    public BaseProfile profile;

    /** A member is of the first type unless set otherwise. */
    public final void setDefaults() {
        type = 1;
    }

    public BaseFieldValue build() {
        return new ParcelableLink(type, profile);
    }
}
