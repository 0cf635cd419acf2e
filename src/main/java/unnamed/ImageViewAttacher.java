package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.OverScroller;

/**
 * Zooms and pans an ImageView through its image matrix: pinch and double tap scale between the
 * zoom levels, drag and fling move the image, and the image is kept filling the view (or centred
 * on an axis where it is smaller than the view).
 */
public class ImageViewAttacher implements View.OnTouchListener, ViewTreeObserver.OnGlobalLayoutListener {
    public float minimumScale = 1.0F;
    public float mediumScale = 1.75F;
    public float maximumScale = 3.0F;
    public final GestureDetector gestureDetector;
    /** Gets single taps confirmed by the double-tap listener. */
    public GestureDetector.OnDoubleTapListener tapListener;
    /** Set to put the zoom back to fit on the next update. */
    public boolean needsReset;
    private final ImageView imageView;
    private final ScaleGestureDetector scaleDetector;
    // baseMatrix places the drawable by scaleType; suppMatrix holds the user's zoom and pan.
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF rect = new RectF();
    private final float[] values = new float[9];
    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
    private OverScroller scroller;
    private ValueAnimator zoomAnimator;

    public ImageViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setOnTouchListener(this);
        imageView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(imageView.getContext(),
            new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    float factor = detector.getScaleFactor();
                    float scale = getScale();
                    if ((scale < maximumScale || factor < 1.0F) && (scale > minimumScale || factor > 1.0F)) {
                        postScale(factor, detector.getFocusX(), detector.getFocusY());
                    }
                    return true;
                }
            });
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (!scaleDetector.isInProgress()) {
                    // A pan that can't move sideways lets a parent pager take the gesture.
                    boolean moved = translate(-dx, -dy);
                    imageView.getParent().requestDisallowInterceptTouchEvent(moved);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                fling((int) vx, (int) vy);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return tapListener != null && tapListener.onSingleTapConfirmed(e);
            }
        });
    }

    public static void checkZoomLevels(float min, float medium, float max) {
        if (min >= medium || medium >= max) {
            throw new IllegalArgumentException("Zoom levels must be minimum < medium < maximum");
        }
    }

    public final ImageView getImageView() {
        return imageView;
    }

    public final float getScale() {
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public final void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        update();
    }

    /** Zooms to scale about the focus, in view coordinates, animated or at once. */
    public final void setScale(float scale, float focusX, float focusY, boolean animate) {
        if (zoomAnimator != null) {
            zoomAnimator.cancel();
        }
        if (!animate) {
            postScale(scale / getScale(), focusX, focusY);
            return;
        }
        zoomAnimator = ValueAnimator.ofFloat(getScale(), scale);
        zoomAnimator.setDuration(200L);
        zoomAnimator.addUpdateListener(
            a -> postScale((Float) a.getAnimatedValue() / getScale(), focusX, focusY));
        zoomAnimator.start();
    }

    /** Zooms to scale about the view's centre, at once. */
    public final void setScale(float scale) {
        setScale(scale, viewWidth() / 2.0F, viewHeight() / 2.0F, false);
    }

    /** Moves the image up or down so its top edge lies on the view's top edge. */
    public final void fitToTop() {
        if (displayRect()) {
            suppMatrix.postTranslate(0, -rect.top);
            applyMatrix();
        }
    }

    public void postScale(float scaleFactor, float focusX, float focusY) {
        suppMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
        applyMatrix();
    }

    /** Moves the image by (dx, dy) within bounds; true when it moved sideways. */
    public final boolean translate(float dx, float dy) {
        suppMatrix.getValues(values);
        float oldX = values[Matrix.MTRANS_X];
        suppMatrix.postTranslate(dx, dy);
        applyMatrix();
        suppMatrix.getValues(values);
        return Math.abs(values[Matrix.MTRANS_X] - oldX) >= 1.0F;
    }

    /** Recomputes the base placement for the current drawable and view size. */
    public final void update() {
        Drawable d = imageView.getDrawable();
        int vw = viewWidth();
        int vh = viewHeight();
        baseMatrix.reset();
        if (d == null || vw <= 0 || vh <= 0) {
            return;
        }
        RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        RectF dst = new RectF(0, 0, vw, vh);
        if (scaleType == ImageView.ScaleType.CENTER) {
            baseMatrix.postTranslate((vw - src.width()) / 2.0F, (vh - src.height()) / 2.0F);
        } else {
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        if (needsReset) {
            needsReset = false;
            suppMatrix.setScale(minimumScale, minimumScale, vw / 2.0F, vh / 2.0F);
        }
        applyMatrix();
    }

    @Override
    public void onGlobalLayout() {
        update();
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        if (imageView.getDrawable() == null) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && scroller != null) {
            scroller.forceFinished(true);
        }
        scaleDetector.onTouchEvent(ev);
        gestureDetector.onTouchEvent(ev);
        // A pinch that ends below the minimum springs back to it.
        int action = ev.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && getScale() < minimumScale) {
            setScale(minimumScale, viewWidth() / 2.0F, viewHeight() / 2.0F, true);
        }
        return true;
    }

    private void fling(int vx, int vy) {
        if (!displayRect()) {
            return;
        }
        int vw = viewWidth();
        int vh = viewHeight();
        int startX = Math.round(-rect.left);
        int startY = Math.round(-rect.top);
        int maxX = Math.max(0, Math.round(rect.width() - vw));
        int maxY = Math.max(0, Math.round(rect.height() - vh));
        scroller = new OverScroller(imageView.getContext());
        scroller.fling(startX, startY, -vx, -vy, 0, maxX, 0, maxY);
        OverScroller current = scroller;
        imageView.postOnAnimation(new Runnable() {
            int lastX = startX;
            int lastY = startY;

            @Override
            public void run() {
                if (current.isFinished() || !current.computeScrollOffset()) {
                    return;
                }
                translate(lastX - current.getCurrX(), lastY - current.getCurrY());
                lastX = current.getCurrX();
                lastY = current.getCurrY();
                imageView.postOnAnimation(this);
            }
        });
    }

    /** Keeps the image covering the view where it is larger, centred where it is smaller. */
    private void applyMatrix() {
        if (displayRect()) {
            int vw = viewWidth();
            int vh = viewHeight();
            suppMatrix.postTranslate(correction(rect.left, rect.right, vw), correction(rect.top, rect.bottom, vh));
        }
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        imageView.setImageMatrix(drawMatrix);
    }

    private static float correction(float start, float end, int size) {
        float length = end - start;
        if (length <= size) {
            return (size - length) / 2.0F - start;
        }
        if (start > 0) {
            return -start;
        }
        return end < size ? size - end : 0;
    }

    /** Sets rect to the drawable's bounds under the current matrices; false with no drawable. */
    private boolean displayRect() {
        Drawable d = imageView.getDrawable();
        if (d == null) {
            return false;
        }
        rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        drawMatrix.mapRect(rect);
        return true;
    }

    private int viewWidth() {
        return imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
    }

    private int viewHeight() {
        return imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
    }
}
