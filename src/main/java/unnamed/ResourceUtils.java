/*
 * Resolves colour resources through a Context, or through Resources with no theme. It also maps an
 * anchor side number to its name by indexing SIDES directly.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

public final class ResourceUtils {
    // Anchor sides, by their number (0 is unused).
    private static final String[] SIDES = {"", "NONE", "LEFT", "TOP", "RIGHT", "BOTTOM", "BASELINE", "CENTER", "CENTER_X", "CENTER_Y"};

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    public static int getColor(Resources resources, int id) {
        return resources.getColor(id, null);
    }

    /**
     * sideName(3) gives TOP; a number outside 0 to 9 throws ArrayIndexOutOfBoundsException.
     */
    public static String sideName(int side) {
        return SIDES[side];
    }

    private ResourceUtils() {
    }
}
