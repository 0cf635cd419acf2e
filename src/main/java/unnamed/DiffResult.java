/*
 * Holds a diff image with its different and identical pixel counts, with equality across all three
 * fields.
 */
package unnamed;

import android.graphics.Bitmap;

public final class DiffResult {
    public Bitmap bitmapDiff;

    public int differentPixelsCount;

    /**
     * Unlike the other fields this one is private, so here it is set only through the
     * three-argument constructor.
     */
    private int identicalPixelsCount;

    public DiffResult() {
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DiffResult) {
            DiffResult other = (DiffResult) o;
            // equals and hashCode call methods on bitmapDiff. An instance from the no-argument
            // constructor therefore throws NullPointerException in either call until bitmapDiff is
            // assigned.
            if (bitmapDiff.equals(other.bitmapDiff)
                    && differentPixelsCount == other.differentPixelsCount
                    && identicalPixelsCount == other.identicalPixelsCount) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running value by 1000003 and then XORs in the next field.
        return ((bitmapDiff.hashCode() ^ 1000003) * 1000003 ^ differentPixelsCount) * 1000003 ^ identicalPixelsCount;
    }

    @Override
    public final String toString() {
        return "DiffResult{bitmapDiff=" + bitmapDiff
                + ", differentPixelsCount=" + differentPixelsCount
                + ", identicalPixelsCount=" + identicalPixelsCount + "}";
    }

    public DiffResult(Bitmap bitmapDiff, int differentPixelsCount, int identicalPixelsCount) {
        this.bitmapDiff = bitmapDiff;
        this.differentPixelsCount = differentPixelsCount;
        this.identicalPixelsCount = identicalPixelsCount;
    }
}
