/*
 * An ordered list of ChipItem contacts plus a hasMore flag. It is parceled as the list followed by
 * the flag as 1 or 0. Equality compares items pairwise in order, and hashCode hashes the text of
 * the list's toString.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class ContactList implements ContactGroup {
    public static final Parcelable.Creator<ContactList> CREATOR = (Parcelable.Creator<ContactList>) (Parcelable.Creator) new ParcelCreatorHelper((char[]) null, (byte[]) null);
    private final List<ChipItem> items;
    private boolean hasMore = false;
    public ContactList(Parcel parcel) {
        this.items = new ArrayList<ChipItem>();
        // List elements are unparceled with ContactMethod's class loader.
        parcel.readList(this.items, ContactMethod.class.getClassLoader());
        this.hasMore = parcel.readInt() == 1;

    }


    public final int size() {
        return this.items.size();
    }

    public final int describeContents() {
        return 0;
    }

    @Override
    public final List<ChipItem> getContacts() {
        // Returns the internal list itself, so changes the caller makes show up in this object.
        return this.items;
    }

    /**
     * Requires the same size and equal items at each position, so [a, b] and [b, a] are not equal.
     */
    public final boolean equals(Object obj) {
        if (obj instanceof ContactList) {
            ContactList contactList = (ContactList) obj;
            if (this.size() == contactList.size()) {
                List<ChipItem> items = contactList.getContacts();
                for (int i = 0; i < this.size(); i++) {
                    if (!this.items.get(i).equals(items.get(i))) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return toString().hashCode();
    }

    public final String toString() {
        return this.items.toString();
    }

    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeList(this.items);
        parcel.writeInt(this.hasMore ? 1 : 0);
    }

    /**
     * Keeps the builder's list object rather than a copy, and hasMore stays false.
     */
    public ContactList(ContactListBuilder contactListBuilder) {
        this.items = contactListBuilder.items;
    }
}
