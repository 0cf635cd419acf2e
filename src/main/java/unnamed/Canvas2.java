package unnamed;

import java.util.Arrays;

/** Collects int ids in the order added; build() hands them out for a ColorWrapper. */
public final class Canvas2 {
    private int[] ids = new int[8];
    private int size;

    public final Canvas2 add(int id) {
        if (size == ids.length) {
            ids = Arrays.copyOf(ids, size * 2);
        }
        ids[size++] = id;
        return this;
    }

    public final int[] build() {
        return Arrays.copyOf(ids, size);
    }
}
