package com.google.android.apps.improv.main.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.List;

import unnamed.Annotatable;
import unnamed.AnnotationListener;
import unnamed.AnnotationOverlay;
import unnamed.Insets;
import unnamed.MatrixProvider;
import unnamed.PaddingAwareAttacher;

/** Full-screen image with pinch, double-tap and pan zoom and the annotation layers over it. */
public class GalleryImageView extends ImageView implements MatrixProvider {
    public final PaddingAwareAttacher zoomHelper;
    public final AnnotationOverlay annotationOverlay;
    public boolean annotationsVisible = true;
    /** The drawable last set on the view; refreshImage sets it again. */
    public Drawable currentImage;

    public GalleryImageView(Context context) {
        this(context, null);
    }

    public GalleryImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        zoomHelper = new PaddingAwareAttacher(this);
        // The overlay takes the touch listener; the zoom sees every touch in dispatchTouchEvent.
        annotationOverlay = new AnnotationOverlay(null, this, this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The overlay consumes every down for its taps, so the zoom is fed first, not after it.
        boolean zoomed = zoomHelper.onTouch(this, event);
        return super.dispatchTouchEvent(event) || zoomed;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        currentImage = drawable;
        // Null while the ImageView constructor sets a drawable from attributes.
        if (zoomHelper != null) {
            zoomHelper.update();
            // A newly loaded image goes under the annotation layers the overlay has put on the
            // view (the overlay's own stack passes through unchanged).
            annotationOverlay.rebuildLayers();
        }
    }

    /** Sets the image again, so the zoom is fitted to it anew. */
    public final void refreshImage(Drawable image) {
        setImageDrawable(image);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        zoomHelper.update();
    }

    /** Scrolls the zoomed image so its top is shown at the top of the view. */
    public final void fitToTop() {
        zoomHelper.fitToTop();
    }

    @Override
    public Matrix toMatrix() {
        return getImageMatrix();
    }

    public final void setScaleLevels(float min, float medium, float max) {
        PaddingAwareAttacher.checkZoomLevels(min, medium, max);
        zoomHelper.minimumScale = min;
        zoomHelper.mediumScale = medium;
        zoomHelper.maximumScale = max;
    }

    public final void addAnnotationListener(AnnotationListener listener, Class<?> kind) {
        annotationOverlay.registerListener(listener, kind);
    }

    public final void setAnnotations(List<Annotatable<?>> annotations, Class<?> kind) {
        annotationOverlay.setAnnotations(annotations, kind);
    }

    /** Starts selecting a region of the image, from the given insets when not null. */
    public final void applyInsets(Insets insets) {
        annotationOverlay.beginSelection(insets);
    }

    /** The selected region, or null while nothing is selected. */
    public final Insets getInsets() {
        return annotationOverlay.getSelectionRect();
    }
}
