/*
 * Writes a phone number to a Parcel as its value text, then a presence int, then the canonical
 * text only when there is one; CREATOR reads them in the same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/** A person's phone number: the number as entered and, when known, its canonical (E.164) form. */
public final class ParcelableTag implements ContactFieldDetail {
    public static final Parcelable.Creator<ParcelableTag> CREATOR = new Parcelable.Creator<ParcelableTag>() {
        @Override
        public ParcelableTag createFromParcel(Parcel source) {
            // Left-to-right argument order reads the value before the flag, and the canonical form
            // is read only when the flag is 1.
            return new ParcelableTag(TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source),
                    source.readInt() == 1 ? TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source) : null);
        }

        @Override
        public ParcelableTag[] newArray(int size) {
            return new ParcelableTag[size];
        }
    };
    public final CharSequence value;
    public final CharSequence canonicalValue;

    public ParcelableTag(CharSequence value, CharSequence canonicalValue) {
        this.value = value;
        this.canonicalValue = canonicalValue;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        TextUtils.writeToParcel(value, dest, flags);
        // For a number with no canonical form the writer adds just 0, and the reader gets null.
        dest.writeInt(canonicalValue == null ? 0 : 1);
        if (canonicalValue != null) {
            TextUtils.writeToParcel(canonicalValue, dest, flags);
        }
    }
}
