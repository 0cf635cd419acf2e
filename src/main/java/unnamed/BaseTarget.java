package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Where a load delivers. The size asks the loader to decode no larger than that; zero keeps the
 * image's own size.
 */
public abstract class BaseTarget {
    final int width;
    final int height;

    public BaseTarget() {
        this(0, 0);
    }

    public BaseTarget(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void onLoadStarted(Drawable placeholder) {
    }

    public abstract void onResourceReady(Object resource, ayq transition);

    public void onLoadFailed(Drawable errorDrawable) {
    }

    public void onLoadCleared(Drawable placeholder) {
    }
}
