/*
 * Supplies a bitmap icon for a rotation key; AnnotationPaints implements it.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;

public interface IconProvider {
    public BitmapDrawable getIcon(int rotation);
}
