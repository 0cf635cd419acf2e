/*
 * Holds one change to a contact group as two lists of chip items, added and removed, plus a change
 * type, and carries it across a Parcel. It is built from a ContactChangeBuilder or read back from
 * a Parcel. getContacts, toString, equals and hashCode look only at the added list.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class ArrayParcelableB implements ContactGroup {
    public static final Parcelable.Creator<ArrayParcelableB> CREATOR = (Parcelable.Creator<ArrayParcelableB>) (Parcelable.Creator) new ParcelCreator((byte[]) null);
    private final int changeType;
    private final List<ChipItem> added;
    private final List<ChipItem> removed;


    /**
     * Reads added, then removed, then changeType, which is the order writeToParcel writes them.
     * Changing the order on one side alone misreads every later field.
     */
    public ArrayParcelableB(Parcel parcel) {
        this.added = new ArrayList<ChipItem>();
        parcel.readList(this.added, ContactMethod.class.getClassLoader());
        this.removed = new ArrayList<ChipItem>();
        parcel.readList(this.removed, ContactMethod.class.getClassLoader());
        this.changeType = parcel.readInt();
    }
    public ArrayParcelableB(ContactChangeBuilder contactChangeBuilder) {

        // Keeps the builder's list objects themselves, so a change made to them through the
        // builder shows up here.
        this.added = contactChangeBuilder.added;
        this.removed = contactChangeBuilder.removed;
        this.changeType = contactChangeBuilder.changeType;

    }
    public final int describeContents() {
        return 0;
    }


    @Override
    public final List<ChipItem> getContacts() {
        return this.added;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof ArrayParcelableB) {
            ArrayParcelableB arrayParcelableB = (ArrayParcelableB) obj;
            // If both added lists are empty, the groups are equal; if only one is empty, they
            // differ. Otherwise only the first items are compared, so added lists [A, B] and [A,
            // C] count as equal.
            return added.isEmpty() || arrayParcelableB.added.isEmpty()
                    ? added.isEmpty() && arrayParcelableB.added.isEmpty()
                    : added.get(0).equals(arrayParcelableB.added.get(0));
        }
       return false;
    }

    public final int hashCode() {
        // The hash comes from the first added item only.
        return added.isEmpty() ? 0 : added.get(0).hashCode();
    }

    public final String toString() {
        return added.toString();
    }

    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeList(added);
        parcel.writeList(removed);
        parcel.writeInt(changeType);
    }
}
