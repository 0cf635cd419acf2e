/*
 * Gathers RequestItem entries in a RequestItems container and parcels the whole container as one
 * Serializable. ChipSessionImpl.recordRequest and EventRecorder both read the first item, so a
 * request handed to them needs at least one item.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ChipRequest implements Parcelable {
    public final RequestItems items;

    public final void add(RequestItem requestItem) {
        this.items.add(requestItem);
    }

    /**
     * Passes each of the other request's items to add, in that request's list order.
     */
    public final void addAll(ChipRequest chipRequest) {
        for (RequestItem requestItem : chipRequest.items.items) {
            this.items.add(requestItem);
        }
    }

    public ChipRequest() {
        this.items = new RequestItems();
    }

    // The array type of the null argument selects which class the shared creator builds.
    public static final Parcelable.Creator<ChipRequest> CREATOR = (Parcelable.Creator<ChipRequest>) (Parcelable.Creator) new ParcelCreatorHelper((short[][][]) null);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Uses Java serialization, so every stored item must be Serializable for the write to
        // succeed.
        parcel.writeSerializable(this.items);
    }

    public ChipRequest(Parcel parcel) {
        this.items = (RequestItems) parcel.readSerializable();
    }
}
