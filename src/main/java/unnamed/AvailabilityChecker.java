/*
 * Holds a Context and offers a static check of whether an availability record can be used.
 */
package unnamed;

import android.content.Context;

public final class AvailabilityChecker {
    public final Context context;

    public AvailabilityChecker(Context context) {
        this.context = context;
    }

    /**
     * True only when the record has a non-null value and its available flag is set. A set flag
     * with a null value still gives false.
     */
    public static boolean isAvailable(AvailabilityInfo info) {
        return info.value != null && info.available;
    }
}
