/*
 * Clones the builder's state at each start, so one builder can drive many loads. Each start wraps
 * the snapshot in a Request, which registers with the request manager's tracker and answers from
 * the engine's memory cache when the key matches. Otherwise it runs on the engine's pool: fetch,
 * decode, then the optional scale and circle crop. The worker posts the result to the main thread.
 * There it is cached, transcoded and handed to the listeners and the target, unless the request
 * was cancelled.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds one image load: the model, options, callbacks and transition, then into() starts it. The
 * bytes are fetched and decoded off the main thread; results reach the callbacks and the target on
 * the main thread. A callback returning true keeps the target from being told.
 */
public class aks<T> extends axk<aks<T>> {
    /** dataSource values passed to the callbacks. */
    static final int MEMORY_CACHE = 1;
    /**
     * Failures are reported with REMOTE too, including a missing model.
     */
    static final int REMOTE = 2;

    /**
     * The request manager whose options seed this builder and whose tracker records each started
     * load.
     */
    public final ImageLoader a;
    private final ajy engine;
    private final Class<T> transcodeClass;
    private final Context context;
    private Object model;
    private ArrayList<ImageLoadCallback> listeners = new ArrayList<>();
    private ayq transition;
    /**
     * Memory caching is on by default; o turns it off when given aob.c.
     */
    private boolean cache = true;

    public aks(ajy engine, ImageLoader requestManager, Class<T> transcodeClass, Context context) {
        this.a = requestManager;
        this.engine = engine;
        this.transcodeClass = transcodeClass;
        this.context = context;
        // Starts from the request manager's options, passed through the same j that apply uses.
        j(requestManager.options);
    }

    /**
     * Only stores the model; nothing is fetched until an into call.
     */
    public aks<T> load(Object model) {
        this.model = model;
        return this;
    }

    public aks<T> g(Object model) {
        return load(model);
    }

    public aks e(Object model) {
        return g(model);
    }

    public aks h(Uri uri) {
        return g(uri);
    }

    public final aks<T> c(ImageLoadCallback listener) {
        listeners.add(listener);
        return this;
    }

    public final aks<T> listener(ImageLoadCallback listener) {
        return c(listener);
    }

    public final aks<T> withListener(ImageLoadCallback listener) {
        return c(listener);
    }

    public final aks<T> apply(axk<?> options) {
        return j(options);
    }

    public final aks<T> withOptions(axk<?> options) {
        return j(options);
    }

    public final aks<T> b(akw transition) {
        this.transition = transition;
        return this;
    }

    public final aks<T> transition(akw transition) {
        return b(transition);
    }

    public final aks<T> withTransition(akw transition) {
        return b(transition);
    }

    public final aks<T> o(aob strategy) {
        cache = strategy.cache;
        return this;
    }

    @Override
    public aks<T> clone() {
        aks<T> copy = super.clone();
        // A new list, so listeners added to a snapshot (as n does) never reach this builder or
        // other snapshots.
        copy.listeners = new ArrayList<>(listeners);
        return copy;
    }

    public final void l(ImageView view) {
        into(view);
    }

    public final void m(ImageView view) {
        into(view);
    }

    public final void into(ImageView view) {
        // Either check counts the view as sized enough to read its width and height now.
        if (view.isLaidOut() || view.getWidth() > 0) {
            // The view itself is the tracker key, so loads into the same view share a key.
            start(view, new ViewTarget(view));
            return;
        }
        // Before its first layout the view has no size yet: the load starts once it has one.
        aks<T> request = clone();
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Removed first, so later layout passes do not start the load again.
                v.removeOnLayoutChangeListener(this);
                // The target is made here, after layout, so it reads the view's real size.
                request.start(view, new ViewTarget(view));
            }
        });
    }

    public final <Y extends BaseTarget> Y m(Y target) {
        return into(target);
    }

    public final <Y extends BaseTarget> Y into(Y target) {
        // A plain target is its own tracker key.
        start(target, target);
        return target;
    }

    /**
     * Starts a load with options into target, with listener told as well; the load is started
     * through executor.
     */
    public final <Y extends BaseTarget> Y n(Y target, ImageLoadCallback listener, axk<?> options, java.util.concurrent.Executor executor) {
        aks<T> request = clone();
        request.j(options);
        request.listeners.add(listener);
        // begin, and any memory-cache delivery it makes, runs on executor's thread rather than on
        // the caller's.
        executor.execute(() -> request.start(target, target));
        return target;
    }

    /** Snapshots this builder, so it can go on to other loads, and starts the snapshot. */
    private void start(Object key, BaseTarget target) {
        aks<T> request = clone();
        // An explicit size wins; otherwise the target's size is used, so a 300x200 view with no
        // width set passes 300x200 to r.
        if (request.width == 0 && target.width > 0) {
            request.r(target.width, target.height);
        }
        new Request(request, key, target).begin();
    }

    private String cacheKey() {
        // Example: model u at 300x200, scale 0, circle on and no config gives "u@300x200/0onull",
        // so each size and shape of a model is cached apart.
        return model + "@" + width + "x" + height + "/" + scale + (circle ? "o" : "") + config;
    }

    private Object transcode(Bitmap bitmap) {
        // Any class other than Bitmap gets a BitmapDrawable.
        return transcodeClass == Bitmap.class ? bitmap : new BitmapDrawable(context.getResources(), bitmap);
    }

    /** Crop fills width x height from the middle; fit scales the whole image to lie inside it. */
    private static Bitmap scale(Bitmap source, int width, int height, boolean crop) {
        float sx = (float) width / source.getWidth();
        float sy = (float) height / source.getHeight();
        // Example: 400x200 into 100x100. sx is 0.25 and sy is 0.5. Crop takes 0.5, drawing 200x100
        // shifted by -50 so the middle fills 100x100. Fit takes 0.25, giving a 100x50 bitmap with
        // no shift.
        float s = crop ? Math.max(sx, sy) : Math.min(sx, sy);
        // Math.max keeps a fitted side at one pixel at least, since createBitmap needs a positive
        // size.
        int outWidth = crop ? width : Math.max(1, Math.round(source.getWidth() * s));
        int outHeight = crop ? height : Math.max(1, Math.round(source.getHeight() * s));
        Bitmap out = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        Matrix matrix = new Matrix();
        matrix.setScale(s, s);
        matrix.postTranslate((outWidth - source.getWidth() * s) / 2f, (outHeight - source.getHeight() * s) / 2f);
        new Canvas(out).drawBitmap(source, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }

    private static Bitmap circleCrop(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // Centers the source on the square: a 300x200 source gives a 200x200 square shifted -50 in
        // x. Pixels outside the circle stay transparent.
        matrix.setTranslate((size - source.getWidth()) / 2f, (size - source.getHeight()) / 2f);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        new Canvas(out).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return out;
    }

    /** One started load; cancelled when its target is cleared or given another load. */
    static final class Request implements Runnable {
        private final aks<?> options;
        private final Object key;
        private final BaseTarget target;
        /**
         * Volatile, because it is read on the pool thread in run and on the main thread in
         * deliver.
         */
        volatile boolean cancelled;

        Request(aks<?> options, Object key, BaseTarget target) {
            this.options = options;
            this.key = key;
            this.target = target;
        }

        void begin() {
            // Registered before the cache check, so even a cache hit is tracked and then finished.
            options.a.tracker.track(key, this);
            // A hit is delivered right away, without the placeholder or the pool.
            Bitmap cached = options.engine.memoryCache.get(options.cacheKey());
            if (cached != null) {
                deliver(cached, null, MEMORY_CACHE);
                return;
            }
            target.onLoadStarted(options.placeholder);
            if (options.model == null) {
                // A null model fails at once, after the placeholder is shown.
                deliver(null, new IllegalArgumentException("No model to load"), REMOTE);
                return;
            }
            options.engine.executor.execute(this);
        }

        @Override
        public void run() {
            // Skips the fetch for a load cancelled while it waited in the queue.
            if (cancelled) {
                return;
            }
            Bitmap bitmap = null;
            Exception error = null;
            try {
                bitmap = ajy.decode(options.engine.fetch(options.model, options.get(ImageLoadOptions.TIMEOUT)), options.width, options.height, options.config);
                // Scaling needs a mode and both sides of the size; otherwise the subsampled bitmap
                // is kept as decoded.
                if (options.scale != 0 && options.width > 0 && options.height > 0) {
                    bitmap = scale(bitmap, options.width, options.height, options.scale == CROP);
                }
                if (options.circle) {
                    bitmap = circleCrop(bitmap);
                }
            } catch (Exception e) {
                // Any failure in fetch, decode or the reshaping ends as the error passed to the
                // listeners.
                error = e;
            }
            // Copies into final locals so the lambda can capture them.
            Bitmap result = bitmap;
            Exception failure = error;
            options.engine.mainHandler.post(() -> deliver(result, failure, REMOTE));
        }

        @SuppressWarnings("unchecked")
        private void deliver(Bitmap bitmap, Exception error, int dataSource) {
            // A cancelled load shows nothing and caches nothing.
            if (cancelled) {
                return;
            }
            options.a.tracker.finished(key, this);
            boolean handled = false;
            if (bitmap != null) {
                // Stored under the key that begin looked up, so the next identical request is a
                // hit.
                if (options.cache) {
                    options.engine.memoryCache.put(options.cacheKey(), bitmap);
                }
                Object resource = options.transcode(bitmap);
                for (ImageLoadCallback listener : options.listeners) {
                    // The |= still calls every listener after one returns true.
                    handled |= listener.onResourceReady(resource, dataSource);
                }
                if (!handled) {
                    target.onResourceReady(resource, options.transition);
                }
            } else {
                ImageLoadError loadError = new ImageLoadError("Failed to load " + options.model, error);
                for (ImageLoadCallback listener : options.listeners) {
                    handled |= listener.onLoadFailed(loadError);
                }
                if (!handled) {
                    // On failure the target gets no error drawable; only the listeners see the
                    // cause.
                    target.onLoadFailed(null);
                }
            }
        }
    }

    /** Shows the load in an ImageView, decoded no larger than the view once it is laid out. */
    private static final class ViewTarget extends BaseTarget {
        private final ImageView view;

        ViewTarget(ImageView view) {
            // The size is read now; before the first layout it is 0x0, which is why into waits for
            // layout.
            super(view.getWidth(), view.getHeight());
            this.view = view;
        }

        @Override
        public void onLoadStarted(Drawable placeholder) {
            view.setImageDrawable(placeholder);
        }

        @Override
        public void onResourceReady(Object resource, ayq transition) {
            // A Bitmap result is wrapped; anything else must already be a Drawable.
            Drawable drawable = resource instanceof Bitmap
                ? new BitmapDrawable(view.getResources(), (Bitmap) resource) : (Drawable) resource;
            if (transition != null) {
                // The transition sets the drawable itself.
                transition.apply(view, drawable);
            } else {
                view.setImageDrawable(drawable);
            }
        }
    }
}
