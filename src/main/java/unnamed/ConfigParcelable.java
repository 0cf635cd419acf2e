package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Options of an autocomplete client or session. */
public final class ConfigParcelable implements Parcelable {
    // Only the limit travels; the other options are the same for every config.
    public static final Parcelable.Creator<ConfigParcelable> CREATOR = new Parcelable.Creator<ConfigParcelable>() {
        @Override
        public ConfigParcelable createFromParcel(Parcel source) {
            return new ConfigParcelable(source.readInt());
        }

        @Override
        public ConfigParcelable[] newArray(int size) {
            return new ConfigParcelable[size];
        }
    };
    private static final ConfigParcelable DEFAULT = new ConfigParcelable(25);

    // Most results a query asks its source for.
    public final int limit;
    // The items a session keeps counts for; the device client config carries none.
    public final hvk<ItemCollection> itemCollection = hvk.h(null);
    // The account's own fields and entries; results on them are narrowed or skipped. The device
    // client config names none.
    public final ImmutableList2<FieldDescriptor> fields = ImmutableList2.empty();
    public final ImmutableList2<ParcelableEntry> entries = ImmutableList2.empty();

    public ConfigParcelable(int limit) {
        this.limit = limit;
    }

    public static ConfigParcelable getDefault() {
        return DEFAULT;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(limit);
    }
}
