package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** How a loaded drawable replaces what an ImageView shows. */
public interface ayq {
    void apply(ImageView view, Drawable next);
}
