package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Tells which items may not be picked: when allowed domains are set, an item whose email address
 * is in none of them is restricted. With no domains nothing is restricted.
 */
public final class RestrictionChecker implements Parcelable {
    // ParcelCreator's kind 2 does the same, but it waits on the people library's other parcels.
    public static final Parcelable.Creator<RestrictionChecker> CREATOR = new Parcelable.Creator<RestrictionChecker>() {
        @Override
        public RestrictionChecker createFromParcel(Parcel source) {
            return new RestrictionChecker(source);
        }

        @Override
        public RestrictionChecker[] newArray(int size) {
            return new RestrictionChecker[size];
        }
    };

    private final ArrayList<String> allowedDomains;

    public RestrictionChecker(List<String> allowedDomains) {
        this.allowedDomains = new ArrayList<>();
        for (String domain : allowedDomains) {
            this.allowedDomains.add(domain.toLowerCase(Locale.ROOT));
        }
    }

    RestrictionChecker(Parcel source) {
        this.allowedDomains = new ArrayList<>();
        source.readStringList(this.allowedDomains);
    }

    public final boolean isRestricted(ChipItem item) {
        if (allowedDomains.isEmpty()) {
            return false;
        }
        String email = item.getEmail();
        int at = email == null ? -1 : email.lastIndexOf('@');
        if (at < 0) {
            return true;
        }
        return !allowedDomains.contains(email.substring(at + 1).toLowerCase(Locale.ROOT));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(allowedDomains);
    }
}
