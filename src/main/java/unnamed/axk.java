package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/** The options of a load; j merges another's set options over these. */
public abstract class axk<T extends axk<T>> implements Cloneable {
    int width;
    int height;
    Drawable placeholder;
    boolean circle;
    Bitmap.Config config;

    public T j(axk<?> other) {
        if (other.width > 0) {
            width = other.width;
            height = other.height;
        }
        if (other.placeholder != null) {
            placeholder = other.placeholder;
        }
        circle |= other.circle;
        if (other.config != null) {
            config = other.config;
        }
        return self();
    }

    /** Decodes no larger than width x height. */
    public T r(int width, int height) {
        this.width = width;
        this.height = height;
        return self();
    }

    public T placeholder(Drawable drawable) {
        placeholder = drawable;
        return self();
    }

    /** Keeps decoded bitmaps in software memory, for callers that read or draw their pixels. */
    public T disallowHardwareConfig() {
        config = Bitmap.Config.ARGB_8888;
        return self();
    }

    @SuppressWarnings("unchecked")
    @Override
    public T clone() {
        try {
            return (T) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("unchecked")
    final T self() {
        return (T) this;
    }
}
