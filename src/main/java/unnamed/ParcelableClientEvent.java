/*
 * Makes a TimedClientEvent parcelable: writeToParcel flattens its fields in a fixed order and the
 * Parcel constructor reads them back in that same order, so the two must change together. Nullable
 * fields are preceded by a byte, 1 for present and 0 for absent, and items travel as a typed array
 * of ParcelableClientItem.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableClientEvent extends TimedClientEvent implements Parcelable {
    /**
     * The Parcelable framework reads this static CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<ParcelableClientEvent> CREATOR = (Creator<ParcelableClientEvent>) (Creator) new CreatorFactory((boolean[]) null);
    private static final ClassLoader classLoader = ParcelableClientEvent.class.getClassLoader();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The type is stored shifted down by one and read back as an index into {1..7}, so type 4
        // is written as 3; a type outside 1 to 7 makes reading throw
        // ArrayIndexOutOfBoundsException.
        out.writeInt(type - 1);
        out.writeByte(elapsedRealtimeMs == null ? (byte) 0 : (byte) 1);
        if (elapsedRealtimeMs != null) {
            out.writeLong(elapsedRealtimeMs);
        }
        out.writeLong(startMs);
        out.writeLong(endMs);
        out.writeByte(callsite == null ? (byte) 0 : (byte) 1);
        if (callsite != null) {
            out.writeString(callsite);
        }
        // Storing into a ParcelableClientItem array throws ArrayStoreException if any item is
        // another ExtraValue subtype.
        out.writeTypedArray(items.toArray(new ParcelableClientItem[0]), 0);
        out.writeByte(flaggedTimeMs == null ? (byte) 0 : (byte) 1);
        if (flaggedTimeMs != null) {
            out.writeLong(flaggedTimeMs);
        }
        out.writeValue(legacySingle);
        out.writeByte(threadId == null ? (byte) 0 : (byte) 1);
        if (threadId != null) {
            out.writeInt(threadId);
        }
    }

    public ParcelableClientEvent(Parcel in) {
        super(
                new int[]{1, 2, 3, 4, 5, 6, 7}[in.readInt()],
                in.readByte() == 1 ? Long.valueOf(in.readLong()) : null,
                in.readLong(),
                in.readLong(),
                in.readByte() == 1 ? in.readString() : null,
                CollectionUtils.copyOf(in.createTypedArray(ParcelableClientItem.CREATOR)),
                in.readByte() == 1 ? Long.valueOf(in.readLong()) : null,
                (Boolean) in.readValue(classLoader),
                in.readByte() == 1 ? Integer.valueOf(in.readInt()) : null
        );
    }

    public ParcelableClientEvent(int type, Long elapsedRealtimeMs, long startMs, long endMs, String callsite,
            CollectionUtils<ExtraValue> items, Long flaggedTimeMs, boolean legacySingle, Integer threadId) {
        super(type, elapsedRealtimeMs, startMs, endMs, callsite, items, flaggedTimeMs, legacySingle, threadId);
    }
}
