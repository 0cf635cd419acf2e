/*
 * Holds one email address with its field metadata, attributes and settings, made only through
 * EmailAddressBuilder and passed along as a Parcelable. The Parcel form carries the address alone,
 * as a presence flag followed by the text.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import java.util.List;

/** A person's email address. */
public class EmailAddress implements Parcelable {
    // A profile's addresses travel in its Parcel (see ParcelableProfile).
    public static final Parcelable.Creator<EmailAddress> CREATOR = new Parcelable.Creator<EmailAddress>() {
        @Override
        public EmailAddress createFromParcel(Parcel source) {
            EmailAddressBuilder builder = EmailAddress.builder();
            // Reads in the order writeToParcel writes: the flag first, then the text only when the
            // flag is 1. The builder keeps null metadata and settings and an empty attribute list.
            builder.setAddress(source.readInt() == 1 ? TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source) : null);
            return builder.build();
        }

        @Override
        public EmailAddress[] newArray(int size) {
            return new EmailAddress[size];
        }
    };

    public final CharSequence address;
    // The field metadata, the attributes and the settings the person builder gives an address.
    public final DataItem dataItem;
    public final List<EmailAttribute> attributes;
    public final FieldSetting settings;

    EmailAddress(EmailAddressBuilder builder) {
        address = builder.address;
        dataItem = builder.dataItem;
        attributes = builder.attributes;
        settings = builder.settings;
    }

    public static EmailAddressBuilder builder() {
        return new EmailAddressBuilder();
    }

    public static EmailAddressBuilder newBuilder() {
        return builder();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the address crosses the Parcel; metadata, attributes and settings are not written.
        dest.writeInt(address == null ? 0 : 1);
        if (address != null) {
            TextUtils.writeToParcel(address, dest, flags);
        }
    }
}
