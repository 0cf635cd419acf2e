// Stand-in for the people picker library's selection model: the chosen email items.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/** The people chosen in the picker, as email items (type 1), in the order they were added. */
public final class SelectionModel implements Parcelable {
    public static final Parcelable.Creator<SelectionModel> CREATOR = new Parcelable.Creator<SelectionModel>() {
        @Override
        public SelectionModel createFromParcel(Parcel in) {
            SelectionModel model = new SelectionModel();
            for (String email : in.createStringArrayList()) {
                model.selectedChips.add(emailItem(email));
            }
            return model;
        }

        @Override
        public SelectionModel[] newArray(int size) {
            return new SelectionModel[size];
        }
    };

    public final List<ItemProto> selectedChips = new ArrayList<>();

    static ItemProto emailItem(String email) {
        ProtoBuilder builder = ItemProto.DEFAULT_INSTANCE.createBuilder();
        ItemProto item = (ItemProto) builder.instance;
        item.type = 1;
        item.value = email;
        item.presentFields |= 3;
        return (ItemProto) builder.build();
    }

    public final void clear() {
        selectedChips.clear();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        ArrayList<String> emails = new ArrayList<>();
        for (ItemProto item : selectedChips) {
            emails.add(item.value);
        }
        out.writeStringList(emails);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
