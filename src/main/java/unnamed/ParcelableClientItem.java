/*
 * Makes an ExtraValue parcelable by writing its twenty fields in a fixed order in writeToParcel
 * and reading them back in the same order in the Parcel constructor. Each nullable string, long or
 * integer is preceded by a presence byte, 1 for present and 0 for absent; the recipient sets go
 * through Java serialization and the boolean flags through writeValue and readValue as boxed
 * values.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.EnumSet;

public final class ParcelableClientItem extends ExtraValue implements Parcelable {
    /**
     * The Parcelable framework reads this static CREATOR to rebuild items, including those inside
     * a ParcelableClientEvent's typed array.
     */
    public static final Creator<ParcelableClientItem> CREATOR = (Creator<ParcelableClientItem>) (Creator) new CreatorFactory((int[]) null);
    private static final ClassLoader classLoader = ParcelableClientItem.class.getClassLoader();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Both EnumSets are Java-serialized; the constructor casts them back without a type check,
        // so the write order of the two sets fixes which is which.
        out.writeSerializable(primaryRecipients);
        out.writeSerializable(recipientFlags);
        out.writeByte(name == null ? (byte) 0 : (byte) 1);
        if (name != null) {
            out.writeString(name);
        }
        // instanceName has no presence byte; Parcel.writeString accepts null and readString
        // returns it, so a null still round-trips.
        out.writeString(instanceName);
        out.writeInt(resolvedCode);
        out.writeInt(rawCode);
        out.writeByte(referenceId == null ? (byte) 0 : (byte) 1);
        if (referenceId != null) {
            out.writeString(referenceId);
        }
        out.writeByte(message == null ? (byte) 0 : (byte) 1);
        if (message != null) {
            out.writeString(message);
        }
        out.writeByte(errorClass == null ? (byte) 0 : (byte) 1);
        if (errorClass != null) {
            out.writeString(errorClass);
        }
        out.writeByte(filter == null ? (byte) 0 : (byte) 1);
        if (filter != null) {
            out.writeString(filter);
        }
        out.writeByte(detailCode == null ? (byte) 0 : (byte) 1);
        if (detailCode != null) {
            out.writeLong(detailCode);
        }
        // Both visibilities are stored minus one and read back as indexes into
        // EventLogging.getRecipientTypeValues(); a visibility of 3 is written as 2 and becomes
        // element 2 of that array.
        out.writeInt(visibility - 1);
        out.writeInt(singleVisibility - 1);
        // The five flags are written as boxed values in this order and read back with the class
        // loader in the same order; swapping any two silently swaps their meaning.
        out.writeValue(primaryFlag);
        out.writeValue(secondaryFlag);
        out.writeValue(usage);
        out.writeValue(installed);
        out.writeValue(compat);
        out.writeByte(segmentLength == null ? (byte) 0 : (byte) 1);
        if (segmentLength != null) {
            out.writeInt(segmentLength);
        }
        // ime is last, after the optional segmentLength, matching the final constructor argument.
        out.writeValue(ime);
    }

    public ParcelableClientItem(Parcel in) {
        super(
                (EnumSet<Recipient>) in.readSerializable(),
                (EnumSet<Recipient>) in.readSerializable(),
                in.readByte() == 1 ? in.readString() : null,
                in.readString(),
                in.readInt(),
                in.readInt(),
                in.readByte() == 1 ? in.readString() : null,
                in.readByte() == 1 ? in.readString() : null,
                in.readByte() == 1 ? in.readString() : null,
                in.readByte() == 1 ? in.readString() : null,
                in.readByte() == 1 ? Long.valueOf(in.readLong()) : null,
                EventLogging.getRecipientTypeValues()[in.readInt()],
                EventLogging.getRecipientTypeValues()[in.readInt()],
                (Boolean) in.readValue(classLoader),
                (Boolean) in.readValue(classLoader),
                (Boolean) in.readValue(classLoader),
                (Boolean) in.readValue(classLoader),
                (Boolean) in.readValue(classLoader),
                in.readByte() == 1 ? Integer.valueOf(in.readInt()) : null,
                (Boolean) in.readValue(classLoader)
        );
    }

    /**
     * Builds an item directly from values; everything is handed unchanged to ExtraValue.
     */
    public ParcelableClientItem(EnumSet<Recipient> primaryRecipients, EnumSet<Recipient> recipientFlags, String name,
            String instanceName, int resolvedCode, int rawCode, String referenceId, String message, String errorClass,
            String filter, Long detailCode, int visibility, int singleVisibility, boolean primaryFlag,
            boolean secondaryFlag, boolean usage, boolean installed, boolean compat, Integer segmentLength,
            boolean ime) {
        super(primaryRecipients, recipientFlags, name, instanceName, resolvedCode, rawCode, referenceId, message,
                errorClass, filter, detailCode, visibility, singleVisibility, primaryFlag, secondaryFlag, usage,
                installed, compat, segmentLength, ime);
    }
}
