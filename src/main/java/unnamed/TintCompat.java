package unnamed;

import android.graphics.drawable.Drawable;

/** Prepares a drawable for tinting; framework drawables tint themselves, so it is used as is. */
public final class TintCompat {
    private TintCompat() {}

    public static Drawable wrap(Drawable drawable) {
        return drawable;
    }
}
