/*
 * A chip item for a single address, made by SectionHeaderItemBuilder or read back from a Parcel.
 * Its display text is the address, formatted as a phone number when the type is 2, and cached. A
 * display name from the builder or from update takes precedence for the fallback text and
 * toString. Most ChipItem getters return fixed values, and the setters only store strings that
 * other getters return.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * Chip built from one address. sourceType is the code set by SectionHeaderItemBuilder.build: 1 email,
 * 2 phone, 0 neither.
 */
public final class SectionHeaderItem implements ChipItem {
    public static final Parcelable.Creator<SectionHeaderItem> CREATOR = (Parcelable.Creator<SectionHeaderItem>) (Parcelable.Creator) new ParcelCreatorHelper((float[][][]) null);
    public final String address;
    public final int sourceType;
    private String username;
    private String initial;
    private String name;
    /**
     * Cache filled by getDisplayName and carried through a Parcel.
     */
    private String cachedDisplayName;
    private String imageUrl;

    /**
     * Reads the seven values in the exact order writeToParcel writes them.
     */
    public SectionHeaderItem(Parcel parcel) {
        this.displayName = parcel.readString();
        this.cachedDisplayName = parcel.readString();
        this.address = parcel.readString();
        this.sourceType = parcel.readInt();
        this.initial = parcel.readString();
        this.imageUrl = parcel.readString();
        this.username = parcel.readString();
    }

    /**
     * Set by the builder or by update; getUsername returns it.
     */
    private String displayName;

    /**
     * Only the display name, address, type and initial come from the builder. imageUrl, username,
     * name and the display-name cache start out null.
     */
    public SectionHeaderItem(final SectionHeaderItemBuilder builder) {
        this.displayName = builder.displayName;
        this.address = builder.address;
        this.sourceType = builder.addressType;
        this.initial = builder.initial;
    }

    @Override // unnamed.ChipItem
    public final String getDisplayName(Context context) {
        // Computed once, so a later call with another context returns the cached text.
        if (TextUtils.isEmpty(this.cachedDisplayName)) {
            String str = this.address;
            this.cachedDisplayName = this.sourceType == 2 ? ItemUtils.formatPhoneNumber(str, context) : str;
        }
        return this.cachedDisplayName;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Any ChipItem can be equal, since the comparison is delegated; hashCode uses the same
        // helper.
        if (obj instanceof ChipItem) {
            return HealthStatsUtils.isSameItem(this, (ChipItem) obj);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return HealthStatsUtils.hashItem(this);
    }

    @Override // unnamed.ChipItem
    public final String getFallbackText(Context context) {
        // A non-empty display name wins; otherwise the address-based text from getDisplayName is
        // used.
        if (TextUtils.isEmpty(this.displayName)) {
            return getDisplayName(context);
        }
        return this.displayName;
    }

    @Override // java.lang.Object
    public final String toString() {
        // Prints the display name followed by <type> when one is set, and the address followed by
        // <type> otherwise. For example, a phone address prints with <2> after it.
        if (!TextUtils.isEmpty(this.displayName)) {
            String str = this.displayName;
            int i = this.sourceType;
            StringBuilder sb = new StringBuilder(String.valueOf(str).length() + 14);
            sb.append(str);
            sb.append(" <");
            sb.append(i);
            sb.append(">");
            return sb.toString();
        }
        String str2 = this.address;
        int i2 = this.sourceType;
        StringBuilder sb2 = new StringBuilder(String.valueOf(str2).length() + 14);
        sb2.append(str2);
        sb2.append(" <");
        sb2.append(i2);
        sb2.append(">");
        return sb2.toString();
    }


    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.displayName);
        parcel.writeString(this.cachedDisplayName);
        parcel.writeString(this.address);
        parcel.writeInt(this.sourceType);
        parcel.writeString(this.initial);
        parcel.writeString(this.imageUrl);
        parcel.writeString(this.username);
    }

    @Override // unnamed.ChipItem
    public final ItemProto getDisplay(Context context) {
        return HealthStatsUtils.toItemProto(this, context);
    }
    public static SectionHeaderItemBuilder builder() {
        return new SectionHeaderItemBuilder();
    }
    /**
     * Always 1, whatever the address type.
     */
    @Override
    public final int getType() {
        return 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public IntPair getPadding() {
        return null;
    }

    @Override
    public ChipSource getMetadata() {
        return null;
    }
    @Override
    public int getRank() {
        return 0;

    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public String getEmail() {
        return address;
    }

    @Override
    public int getSourceType() {
        return sourceType;
    }

    @Override
    public IntPair getSize() {
        return null;
    }

    @Override
    public String getUsername() {
        return displayName;
    }

    @Override
    public String getSubtitle() {
        return name;
    }


    @Override
    public boolean isSelected() {
        return false;
    }


    @Override
    public boolean isEditable() {
        return false;
    }

    /**
     * Returns the initial, which setEmail replaces.
     */
    @Override
    public String getImageUrl() {
        return initial;
    }

    /**
     * Returns the value stored by setImageUrl.
     */
    @Override
    public String getName() {
        return imageUrl;
    }

    @Override
    public String getAddress() {
        return null;
    }

    /**
     * Returns the value stored by setUsername.
     */
    @Override
    public String getProfileId() {
        return username;
    }


    /**
     * Only the display name is kept. selected and editable are ignored, since isSelected and
     * isEditable always return false.
     */
    @Override
    public void update(final String displayName, final boolean selected, final boolean editable) {
        this.displayName = displayName;
    }

    @Override
    public void setUsername(final String username) {
        this.username = username;
    }

    @Override
    public boolean hasImage() {
        return false;
    }


    @Override
    public void reset() {

    }
    @Override
    public void setName(String name) {
        this.name = name;

    }

    @Override
    public void setEmail(String email) {
        initial = email;

    }

    @Override
    public void setImageUrl(String url) {
        imageUrl = url;
    }
}
