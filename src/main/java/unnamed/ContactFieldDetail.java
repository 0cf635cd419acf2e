package unnamed;

import android.os.Parcelable;

/** The per-source detail a ContactMethod parcels last; its class depends on sourceType. */
public interface ContactFieldDetail extends Parcelable {
}
