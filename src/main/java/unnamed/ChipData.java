/*
 * Pairs one ChipItem with a ContactList so both can travel in a single Parcel. writeToParcel
 * writes the item first and the contacts second, and the Parcel constructor reads them back in
 * that same order, each with its own type's class loader. Changing the order on only one side
 * would assign each value to the wrong field.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ChipData implements Parcelable {
    public ContactList contacts;
    public ChipItem item;

    public ChipData() {
    }

    // The array type of the null argument selects which class the shared creator builds.
    public static final Parcelable.Creator<ChipData> CREATOR = (Parcelable.Creator<ChipData>) (Parcelable.Creator) new ParcelCreatorHelper((char[][][]) null);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.item, i);
        parcel.writeParcelable(this.contacts, i);
    }

    public ChipData(Parcel parcel) {
        this.item = (ChipItem) parcel.readParcelable(ChipItem.class.getClassLoader());
        this.contacts = (ContactList) parcel.readParcelable(ContactList.class.getClassLoader());
    }
}
