package unnamed;

import android.graphics.Insets;

/** Makes the four inset sizes that InsetsBuilder takes. */
public final class InsetValues {
    private InsetValues() {}

    public static Insets of(int left, int top, int right, int bottom) {
        return Insets.of(left, top, right, bottom);
    }
}
