package unnamed;

import android.os.Parcelable;

/** Where a chip's data came from; it travels with the chip's ContactMethod in parcels. */
public interface ChipSource extends Parcelable {
}
