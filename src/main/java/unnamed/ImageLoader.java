package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Starts image loads on the shared engine for one scope (an activity, a fragment or the app) and
 * clears them from their targets. Builders start with this manager's options.
 */
public class ImageLoader {
    public final ajy a;
    public final Context b;
    final awj tracker;
    axs options;

    public ImageLoader(ajy engine, awj tracker, awr lifecycle, Context context) {
        this.a = engine;
        this.tracker = tracker;
        this.b = context;
        a(new axs());
    }

    /** Replaces the options every later builder starts with. */
    protected void a(axs request) {
        options = request.clone();
    }

    /** Adds these options over the current ones. */
    public void r(axs requestOptions) {
        options.j(requestOptions);
    }

    public final void applyOptions(axk<?> requestOptions) {
        r(new axs().j(requestOptions));
    }

    /** A builder whose loads deliver resourceClass: Bitmap, or a Drawable for anything else. */
    public aks l(Class resourceClass) {
        return new aks<>(a, this, resourceClass, b);
    }

    @SuppressWarnings("unchecked")
    public final aks<Bitmap> asBitmap() {
        return l(Bitmap.class);
    }

    @SuppressWarnings("unchecked")
    public final aks<Drawable> asDrawable() {
        return l(Drawable.class);
    }

    @SuppressWarnings("unchecked")
    public final aks<Drawable> load(Object model) {
        return asDrawable().e(model);
    }

    public final aks<Drawable> k(Object model) {
        return load(model);
    }

    /** Cancels the view's load and empties it, so a recycled view never shows an old image. */
    public final void clear(ImageView view) {
        tracker.clear(view);
        view.setImageDrawable(null);
    }

    public final void m(ImageView view) {
        clear(view);
    }

    public final void clear(BaseTarget target) {
        if (tracker.clear(target)) {
            target.onLoadCleared(null);
        }
    }
}
