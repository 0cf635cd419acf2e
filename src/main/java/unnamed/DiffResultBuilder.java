/*
 * Holds DiffResult fields as nullable boxes, so null marks a field that was never set.
 */
package unnamed;

import android.graphics.Bitmap;

final class DiffResultBuilder {
    public Bitmap bitmapDiff;
    public Integer differentPixelsCount;
    public Integer identicalPixelsCount;

    public DiffResultBuilder() {
    }
}
