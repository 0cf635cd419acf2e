package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Settings of one people-picker session; the chip and list views read them. */
public final class ListSettings implements ComponentB, Parcelable {
    // ParcelCreator's kind 3 does the same, but it waits on the people library's other parcels.
    public static final Parcelable.Creator<ListSettings> CREATOR = new Parcelable.Creator<ListSettings>() {
        @Override
        public ListSettings createFromParcel(Parcel source) {
            return new ListSettings(source);
        }

        @Override
        public ListSettings[] newArray(int size) {
            return new ListSettings[size];
        }
    };

    public final String accountName;
    public final String title;
    public final int maxChips;
    public final boolean sendButtonInActionBar;
    public final ContactType contactType;
    // Not set by the builder: plain text chips without channel icons, no image rows.
    public boolean showChannelIcon;
    public boolean editable;
    public boolean showImages;
    public boolean allowMatched;
    public int imageIconRes;
    public int iconResource;
    public String query = "";
    public String normalizedQuery = "";

    public ListSettings(ListSettingsBuilder builder) {
        accountName = builder.accountName;
        title = builder.title;
        maxChips = builder.maxChips;
        sendButtonInActionBar = builder.sendButtonInActionBar;
        contactType = builder.contactType;
    }

    ListSettings(Parcel in) {
        accountName = in.readString();
        title = in.readString();
        maxChips = in.readInt();
        sendButtonInActionBar = in.readInt() != 0;
        contactType = ContactType.values()[in.readInt()];
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeString(accountName);
        out.writeString(title);
        out.writeInt(maxChips);
        out.writeInt(sendButtonInActionBar ? 1 : 0);
        out.writeInt(contactType.ordinal());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    // Caches are kept per account.
    @Override
    public final String getKey() {
        return accountName;
    }

    // The one-based cache bucket: one bucket per contact type.
    @Override
    public final int getType() {
        return contactType.number + 1;
    }

    @Override
    public final String getAccount() {
        return accountName;
    }

    // The one-based logging id of the calling app (0 is rejected by ChipSessionImpl.init).
    @Override
    public final int getApplication() {
        return 1;
    }

    @Override
    public final ContactType getContactType() {
        return contactType;
    }
}
