package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

/** Fills a pre-API-23 LayerDrawable slot until a real layer replaces it; draws nothing visible. */
public final class PlaceholderDrawable extends ColorDrawable {
    public PlaceholderDrawable() {
        super(Color.TRANSPARENT);
    }
}
