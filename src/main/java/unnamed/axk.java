package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

/**
 * The options of a load; j merges another's set options over these. A size of zero takes the
 * target's size, ORIGINAL keeps the image's own.
 */
public abstract class axk<T extends axk<T>> implements Cloneable {
    static final int ORIGINAL = -1;
    /** How the decoded bitmap is scaled to the size. */
    static final int CROP = 1;
    static final int FIT = 2;

    int width;
    int height;
    int scale;
    Drawable placeholder;
    boolean circle;
    Bitmap.Config config;
    /** Keyed options; replaced, never changed in place, since clones share it. */
    Map<Transformation<?>, Object> values = new HashMap<>();

    public T j(axk<?> other) {
        if (other.width != 0) {
            width = other.width;
            height = other.height;
        }
        if (other.scale != 0) {
            scale = other.scale;
        }
        if (other.placeholder != null) {
            placeholder = other.placeholder;
        }
        circle |= other.circle;
        if (other.config != null) {
            config = other.config;
        }
        if (!other.values.isEmpty()) {
            values = new HashMap<>(values);
            values.putAll(other.values);
        }
        return self();
    }

    /** Decodes no larger than width x height. */
    public T r(int width, int height) {
        this.width = width;
        this.height = height;
        return self();
    }

    /** Fills the size exactly, cropping the overflow from the middle. */
    public T centerCrop() {
        scale = CROP;
        return self();
    }

    /** Scales to fit inside the size, keeping the aspect ratio. */
    public T G() {
        scale = FIT;
        return self();
    }

    public T circleCrop() {
        circle = true;
        return self();
    }

    public <V> T set(Transformation<V> option, V value) {
        values = new HashMap<>(values);
        values.put(option, value);
        return self();
    }

    @SuppressWarnings("unchecked")
    final <V> V get(Transformation<V> option) {
        return values.containsKey(option) ? (V) values.get(option) : option.defaultValue;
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
