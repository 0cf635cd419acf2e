/*
 * A chip item for one contact field, built from a ContactMethodBuilder or read back from a Parcel.
 * sourceType decides how display and fallback text are derived, whether hasImage holds, and which
 * class loader reads the detail from a Parcel. getDisplayName and getFallbackText compute their
 * text lazily and cache it in fields. update clears the cached fallback so it is rebuilt from the
 * new username. Equality and hashing go through HealthStatsUtils, so items of different ChipItem
 * classes can compare.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public final class ContactMethod implements ChipItem {
    public static final Parcelable.Creator<ContactMethod> CREATOR = (Parcelable.Creator<ContactMethod>) (Parcelable.Creator) new ParcelCreatorHelper((byte[]) null, (byte[]) null);
    private final String address;
    private final int format;
    private final IntPair padding;
    /**
     * Cache filled by getFallbackText; update resets it to null so the next call recomputes it.
     */
    private String fallbackText;

    public final int sourceType;
    private String profileId;
    private String imageUrl;
    private final String extra;
    private String username;
    public final int type;
    private final IntPair size;
    private final boolean redacted;
    private String email;
    /**
     * Cache filled by getDisplayName. The value from the builder is kept only when hasImage is
     * true.
     */
    private String displayName;
    private boolean enabled;
    public final String value;

    private boolean selected;
    private String name;
    private boolean editable;
    /**
     * Its class depends on sourceType, which the Parcel constructor uses to pick a class loader.
     */
    public ContactFieldDetail detail;
    private final ChipSource metadata;

    public ContactMethod(ContactMethodBuilder builder) {
        this.type = builder.type;
        this.value = builder.value;
        this.sourceType = builder.sourceType;
        this.size = builder.size;
        this.username = builder.username;
        this.name = builder.name;
        this.padding = builder.padding;
        this.selected = builder.selected;
        this.editable = builder.editable;
        this.email = builder.email;
        this.imageUrl = builder.imageUrl;
        this.profileId = builder.profileId;
        // A built item never has extra or redacted set; only a Parcel can supply them. enabled
        // stays false until reset.
        this.extra = null;
        this.redacted = false;
        this.address = builder.address;
        this.format = builder.format;
        this.detail = builder.detail;
        this.metadata = builder.metadata;
        // Source types 3, 4 and 5 keep the builder's display name. Other types derive it later
        // from value in getDisplayName.
        if (hasImage()) {
            this.displayName = builder.displayName;
        }
    }

    /**
     * A Parcel has no field names, so adding or moving a field means changing this constructor and
     * writeToParcel together.
     */
    public ContactMethod(Parcel parcel) {
        this.type = parcel.readInt();
        this.displayName = parcel.readString();
        this.value = parcel.readString();
        this.sourceType = parcel.readInt();
        this.size = (IntPair)parcel.readParcelable(IntPair.class.getClassLoader());
        this.fallbackText = parcel.readString();
        this.username = parcel.readString();
        this.name = parcel.readString();
        this.padding = (IntPair)parcel.readParcelable(IntPair.class.getClassLoader());
        this.selected = parcel.readInt() == 1;
        this.editable = parcel.readInt() == 1;
        this.enabled = parcel.readInt() == 1;
        this.email = parcel.readString();
        this.imageUrl = parcel.readString();
        this.profileId = parcel.readString();
        this.extra = parcel.readString();
        this.redacted  = parcel.readInt() == 1;
        this.address = parcel.readString();
        this.format = parcel.readInt();
        this.metadata = (ChipSource)parcel.readParcelable(ChipSource.class.getClassLoader());
        // detail is read last, after sourceType, so the type can choose the loader. For example, 4
        // reads with the ParcelableNote loader and 6 with the ParcelableDetails loader.
        switch (this.sourceType) {
            case 1:
                this.detail = (ContactFieldDetail)parcel.readParcelable(EmailAddress.class.getClassLoader());
                break;
            case 2:
                this.detail = (ContactFieldDetail)parcel.readParcelable(ParcelableTag.class.getClassLoader());
                break;
            case 3:
            case 4:
            case 5:
                this.detail = (ContactFieldDetail)parcel.readParcelable(ParcelableNote.class.getClassLoader());
                break;
            case 6:
                this.detail = (ContactFieldDetail)parcel.readParcelable(ParcelableDetails.class.getClassLoader());
                break;
            // Any other code, such as 0 or 7, aborts the read, so only items with source type 1 to
            // 6 come back from a Parcel.
            default:
                int i = this.sourceType;
                StringBuilder stringbuilder = new StringBuilder(61);
                throw new IllegalArgumentException(stringbuilder.append("Cannot create ContactMethodField of unknown type: ").append(i).toString());
        }
    }


    public static ContactMethodBuilder builder() {
        return new ContactMethodBuilder();
    }

    @Override
    public final int getType() {
        return this.type;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * When nothing is cached, type 6 returns null and caches nothing. Types 2 and 4 format value
     * as a phone number for the device's country, and the rest use value as is. The result is
     * stored, so a later call with another context returns the first answer.
     */
    @Override
    public final String getDisplayName(Context context) {
        if (TextUtils.isEmpty(this.displayName)) {
            int i = this.sourceType;
            if (i == 6) {
                return null;
            } else {
                this.displayName = i != 2 && i != 4 ? this.value : ItemUtils.formatPhoneNumber(this.value, context);
            }
        }
        return this.displayName;
    }

    /**
     * Accepts any ChipItem, so a ContactMethod can equal an item of another class. hashCode goes
     * through the same helper class to stay in step.
     */
    public final boolean equals(Object obj) {
        if (obj instanceof ChipItem) {
            return HealthStatsUtils.isSameItem(this, (ChipItem) obj);
        }
        return false;
    }


    public final int hashCode() {
        return HealthStatsUtils.hashItem(this);
    }

    /**
     * Tried in order: the cached text, then username, then a rule per type. Type 3 uses address,
     * formatted as a phone number only when format is 2. Type 4 formats value, type 5 uses value
     * raw, and type 6 returns null without caching. Types 1 and 2 fall back to getDisplayName.
     */
    public final String getFallbackText(Context context) {
        if (TextUtils.isEmpty(this.fallbackText)) {
            if (!TextUtils.isEmpty(this.username)) {
                this.fallbackText = this.username;
            } else {
                int i = this.sourceType;
                if (i == 6) {
                    return null;
                }
                if (i == 3) {
                    this.fallbackText = this.format == 2 ? ItemUtils.formatPhoneNumber(this.address, context) : this.address;
                } else if (i == 4) {
                    this.fallbackText = ItemUtils.formatPhoneNumber(this.value, context);
                } else if (i != 5) {
                    this.fallbackText = getDisplayName(context);
                } else {
                    this.fallbackText = this.value;
                }
            }
        }
        return this.fallbackText;
    }

    /**
     * The layout is value <sourceType> username name email imageUrl profileId <address> format,
     * with null fields printed as null.
     */
    public final String toString() {
        String str = this.value;
        int i = this.sourceType;
        String str2 = this.username;
        String str3 = this.name;
        String str4 = this.email;
        String str5 = this.imageUrl;
        String str6 = this.profileId;
        String str7 = this.address;
        int i2 = this.format;
        StringBuilder sb = new StringBuilder(String.valueOf(str).length() + 34 + String.valueOf(str2).length() + String.valueOf(str3).length() + String.valueOf(str4).length() + String.valueOf(str5).length() + String.valueOf(str6).length() + String.valueOf(str7).length());
        sb.append(str);
        sb.append(" <");
        sb.append(i);
        sb.append("> ");
        sb.append(str2);
        sb.append(" ");
        sb.append(str3);
        sb.append(" ");
        sb.append(str4);
        sb.append(" ");
        sb.append(str5);
        sb.append(" ");
        sb.append(str6);
        sb.append(" <");
        sb.append(str7);
        sb.append("> ");
        sb.append(i2);
        return sb.toString();
    }

    @Override

    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(type);
        parcel.writeString(displayName);
        parcel.writeString(value);
        parcel.writeInt(sourceType);
        parcel.writeParcelable(size, i);
        parcel.writeString(fallbackText);
        parcel.writeString(username);
        parcel.writeString(name);
        parcel.writeParcelable(padding, i);
        parcel.writeByte(selected ? (byte)1 : (byte)0);
        parcel.writeByte(editable ? (byte)1 : (byte)0);
        parcel.writeByte(enabled ? (byte)1 : (byte)0);
        parcel.writeString(email);
        parcel.writeString(imageUrl);
        parcel.writeString(profileId);
        parcel.writeString(extra);
        parcel.writeByte(redacted ? (byte)1 : (byte)0);
        parcel.writeString(address);
        parcel.writeInt(format);
        parcel.writeParcelable(metadata, i);
        parcel.writeParcelable(detail, i);
    }

    public final ItemProto getDisplay(Context context) {
        return HealthStatsUtils.toItemProto(this, context);
    }
    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setUsername(String username) {
        this.profileId = username;
    }
    @Override
    public IntPair getPadding() {
        return padding;
    }

    public final String getAddress() {
        return this.address;
    }
    public final String getSubtitle() {
        return this.name;
    }
    @Override
    public int getRank() {
        return format;

    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public String getEmail() {
        return value;
    }


    @Override
    public IntPair getSize() {
        return size;
    }

    @Override
    public String getUsername() {
        return username;
    }

    @Override
    public String getName() {
        return imageUrl;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public boolean isEditable() {
        return editable;
    }

    @Override
    public String getImageUrl() {
        return email;
    }


    public final int getSourceType() {
        return this.sourceType;
    }
    public final void setName(String name) {
        this.name = name;
    }
    /**
     * Clearing fallbackText makes the next getFallbackText rebuild it from the new username.
     */
    @Override
    public final void update(String username, boolean selected, boolean editable) {
        this.username = username;
        this.selected = selected;
        this.editable = editable;
        this.fallbackText = null;
    }
    @Override
    public final String getProfileId() {
        return this.profileId;
    }

    /**
     * Only types 3, 4 and 5 count. This also decides whether the constructor keeps the builder's
     * display name.
     */
    public final boolean hasImage() {
        int source = this.sourceType;
        return source == 5 || source == 3 || source == 4;
    }
    @Override
    public ChipSource getMetadata() {
        return metadata;
    }

    /**
     * The only path that sets enabled to true on a built item.
     */
    @Override
    public void reset() {
    this.enabled = true;
    }


}
