/*
 * Drawable that forwards drawing, alpha and visibility to an Annotatable, which detach can remove.
 * After detach, draw and setAlpha do nothing and getAlpha reports 0, while the visible flag is
 * still kept by Drawable. Visibility mirrors the delegate's highlighted state: the constructor
 * starts visible only if the delegate is highlighted, and setVisible updates it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

public final class DelegatingDrawable extends Drawable {
    public Annotatable<?> delegate;

    public final void draw(Canvas canvas) {
        if (this.isVisible()) {
            Annotatable<?> delegate = this.delegate;
            if (delegate != null) {
                delegate.draw(canvas);
            }
        }
    }

    public final int getAlpha() {
        Annotatable<?> delegate = this.delegate;
        return delegate != null ? delegate.getAlpha() : 0;
    }

    /**
     * -3 is PixelFormat.TRANSLUCENT.
     */
    public final int getOpacity() {
        return -3;
    }

    public final void setAlpha(int alpha) {
        Annotatable<?> delegate = this.delegate;
        if (delegate != null) {
            delegate.setAlpha2(alpha);
        }
    }

    public final void setColorFilter(ColorFilter filter) {
    }

    public final boolean setVisible(boolean visible, boolean restart) {
        Annotatable<?> delegate = this.delegate;
        if (delegate != null) {
            delegate.setHighlighted(visible);
        }

        return super.setVisible(visible, restart);
    }

    public DelegatingDrawable(Annotatable<?> delegate) {
        // A null delegate throws NullPointerException here.
        delegate.getClass();
        this.delegate = delegate;
        this.setVisible(delegate.isHighlighted(), false);
    }

    public final void detach(){
        this.delegate = null;
    }
}
