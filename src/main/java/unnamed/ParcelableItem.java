package unnamed;

import android.os.Parcelable;

/** A reference to where a person's data is kept: its id and container type. */
public abstract class ParcelableItem implements Parcelable {
    public final String id;
    public final ContainerType type;

    protected ParcelableItem(String id, ContainerType type) {
        this.id = id;
        this.type = type;
    }

    public static ParcelableItemBuilder builder() {
        return new ParcelableItemBuilder();
    }
}
