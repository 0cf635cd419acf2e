/*
 * Contract for a drawable, hit-testable item that carries a payload of type T with a kind, layer,
 * bounds, alpha and highlight state, and renders itself onto a Canvas.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;

public interface Annotatable<T> {
    int getLayer();
    T getPayload();
    ItemKind getKind();

    float getScale();
    int getAlpha();
    Rect getBounds();
    int getIndex();
    boolean isVisible();
    boolean isHighlighted();

    boolean contains(int x, int y);

    CharSequence getLabel(Resources resources, int w, int h);

    void setAlpha2(int a);
    void setHighlighted(boolean h);

    void draw(Canvas c);

    void setEdges(float cx, float cy, float rx, float ry);
}
