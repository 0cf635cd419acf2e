package unnamed;

import android.content.Context;
import android.content.res.TypedArray;

/** Reads a theme colour from the context's theme, or its fallback colour where the theme has none. */
public final class ColorResolver {
    private final Context context;

    public ColorResolver(Context context) {
        this.context = context;
    }

    public final int resolve(ThemeColor color) {
        TypedArray values = context.obtainStyledAttributes(new int[] {color.attr});
        try {
            return values.hasValue(0) ? values.getColor(0, 0) : context.getColor(color.colorRes);
        } finally {
            values.recycle();
        }
    }
}
