package unnamed;

import android.os.Parcelable;

/** A member of a group: its type (1 or 2) and the person behind it. ParcelableLink is its parcelable form. */
public abstract class BaseFieldValue implements Parcelable {
    public final int type;
    public final BaseProfile profile;

    protected BaseFieldValue(int type, BaseProfile profile) {
        this.type = type;
        this.profile = profile;
    }

    public static BaseFieldValueBuilder builder() {
        return new BaseFieldValueBuilder();
    }
}
