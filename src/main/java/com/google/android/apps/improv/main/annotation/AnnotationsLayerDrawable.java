package com.google.android.apps.improv.main.annotation;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.Annotatable;
import unnamed.AnnotationListener;
import unnamed.DelegatingDrawable;
import unnamed.IdentityMatrix;
import unnamed.ObjectUtils;
import unnamed.PlaceholderDrawable;
import unnamed.PreferenceStore;

/**
 * A {@link LayerDrawable} that displays annotation layers on top of another drawable, possibly at
 * some zoom level matching that of the parent to which it's attached.
 */
public class AnnotationsLayerDrawable extends LayerDrawable implements Animatable {
  /**
   * Array of the values of the current matrix.
   */
  private final float[] matrixValues;

  /**
   * The list of Annotatable layers managed by this drawable.
   */
  public final List<Annotatable<?>> layers;

  /**
   * Optional comparator to sort the layer drawables before drawing them.
   */
  private final Comparator<Annotatable<?>> comparator;

  /**
   * Any visible layers that were hidden by the last call to setVisible(false). This can be used to
   * re-show those layers once setVisible(true) is called.
   */
  public Set<Drawable> hiddenLayers;

  /** This drawable's current alpha. */
  public int alpha = 0xff;

  private Matrix matrix;

  /** Guards against starting two hotspot animations at the same time. */
  public AtomicBoolean pendingAnimation;

  /** The running animator, if any. */
  public ValueAnimator animator;

  /**
   * Constructs an empty AnnotationsLayerDrawable that may later be attached to another drawable.
   */
  public AnnotationsLayerDrawable(Matrix matrix, Comparator<Annotatable<?>> comparator) {
    // Before API 23 a LayerDrawable cannot add layers, so it starts with 20 placeholders that are
    // later replaced in place. That count is the cap applied in setAnnotations.
    super((Build.VERSION.SDK_INT >= 23) ? new Drawable[0] : createPlaceholderLayers());
    layers = new ArrayList<>(5);
    matrixValues = new float[9];
    this.comparator = comparator;

    // Each placeholder gets its own index as id. setAnnotations then overwrites those ids.
    if (!(Build.VERSION.SDK_INT >= 23)) {
      for (int i = 0; i < getNumberOfLayers(); ++i) {
        setId(i, i);
      }
    }
    pendingAnimation = new AtomicBoolean(false);
    setMatrix(matrix);
  }

  public final void setMatrix(Matrix matrix) {
    this.matrix = matrix;
    if (matrix != null) {
      matrix.getValues(matrixValues);
    }
  }

  /** Passes a tap to the listener together with the annotation under it, if any. */
  public boolean dispatchTap(
      View view, float x, float y, MotionEvent event, AnnotationListener listener) {
    if (listener == null) {
      return false;
    }
    Context context = view.getContext();
    Annotatable<?> annotation = null;
    // Hit-testing only happens at full opacity. Otherwise the listener still gets the event, with
    // a null annotation.
    if (isVisible() && getAlpha() == 0xff) {
      annotation = findAnnotationAt((int) x, (int) y, view);
    }
    return listener.onTap(context, event, annotation);
  }

  /** Passes a long press to the listener together with the annotation under it, if any. */
  public boolean dispatchLongPress(
      View view, float x, float y, MotionEvent event, AnnotationListener listener) {
    if (listener == null) {
      return false;
    }
    Context context = view.getContext();
    Annotatable<?> annotation = null;
    if (isVisible() && getAlpha() == 0xff) {
      annotation = findAnnotationAt((int) x, (int) y, view);
    }
    return listener.onLongPress(context, event, annotation);
  }

  @Override
  public final void draw(Canvas canvas) {
    if (!isVisible() || matrix == null || layers == null || layers.isEmpty()) {
      return;
    }

    // Layers draw in untransformed coordinates and are given the scaled edges instead. With bounds
    // 100x200, scale 2 and translation (10, 20), each layer gets width 200, height 400 and offset
    // (10, 20).
    int savedCount = canvas.save();
    canvas.setMatrix(IdentityMatrix.getInstance());

    // The matrix is held by reference, so its values are read again on every draw.
    matrix.getValues(matrixValues);
    Rect bounds = getBounds();
    float scaledWidth = bounds.width() * matrixValues[Matrix.MSCALE_X];
    float scaledHeight = bounds.height() * matrixValues[Matrix.MSCALE_Y];

    for (Annotatable<?> layerDrawable : layers) {
      layerDrawable.setEdges(
          /* width = */ scaledWidth,
          /* height = */ scaledHeight,
          /* offsetX = */ matrixValues[Matrix.MTRANS_X],
          /* offsetY = */ matrixValues[Matrix.MTRANS_Y]);
    }

    super.draw(canvas);

    canvas.restoreToCount(savedCount);
  }

  @SuppressWarnings("SuspiciousMethodCalls")
  public synchronized void setAnnotations(List<Annotatable<?>> newLayers) {
    if (ObjectUtils.sameElements(layers, newLayers)) {
      return;
    }

    layers.clear();
    // This is the LayerDrawable's layer count, not the list size. Before API 23 it is never below
    // 20, so addLayer is only reached on API 23 and later.
    int oldSize = getNumberOfLayers();

    if (newLayers != null && !newLayers.isEmpty()) {
      if ((Build.VERSION.SDK_INT >= 23) || newLayers.size() <= 20) {
        layers.addAll(newLayers);
      } else {
        // If SDK >= 23, this.layers can grow as large as one would like, but before that we're
        // unable to grow it beyond the size that we initially overrode through setId().
        layers.addAll(newLayers.subList(0, 20));
      }
      // Sorting happens before slots are filled, so both the draw order and the hit-test order in
      // findAnnotationAt follow the comparator.
      if (comparator != null) {
        Collections.sort(layers, comparator);
      }
      for (int i = 0; i < layers.size(); ++i) {
        Annotatable<?> layer = layers.get(i);
        Drawable drawable = new DelegatingDrawable(layer);
        // Bounds and the cached alpha are copied so that a fresh wrapper matches the layers
        // already shown.
        drawable.setBounds(getBounds());
        drawable.setAlpha(alpha);
        if (i < oldSize) {
          if ((Build.VERSION.SDK_INT >= 23)) {
            setDrawable(i, drawable);
          } else {
            int slotId = unusedLayerId();
            setId(i, slotId);
            setDrawableByLayerId(slotId, drawable);
          }
        } else {
          addLayer(drawable);
        }
        // The annotation's layer value is kept as this slot's id.
        setId(i, layer.getLayer());
      }
    }

    // Surplus layers are never removed, only hidden and detached, starting from the end. With 5
    // old layers and 2 new ones, indices 4, 3 and 2 are cleared.
    int toClear = oldSize - layers.size();
    if (toClear > 0) {
      int index = oldSize - 1;
      for (int i = 0; i < toClear; ++i) {
        Drawable l = getDrawable(index--);
        l.setVisible(false, false);
        if (l instanceof DelegatingDrawable) {
          ((DelegatingDrawable) l).detach();
        }
      }
    }

    invalidateSelf();
  }

  /**
   * Finds the first visible annotation containing the given coordinates, or returns null if there
   * is none.
   *
   * @param x the x coordinate, relative to the view's visible rect
   * @param y the y coordinate, relative to the view's visible rect
   * @param view the view that dispatched the event; used to get its visible rect
   * @return the annotation or null if none is found
   */
  public final Annotatable<?> findAnnotationAt(int x, int y, View view) {
    if (!isVisible() || getAlpha() == 0 || matrixValues == null) {
      return null;
    }
    Rect visible = new Rect();
    view.getLocalVisibleRect(visible);
    // The point is shifted by the visible rect's offset before the lookup. The first visible match
    // in list order wins.
    x += visible.left;
    y += visible.top;
    for (Annotatable<?> drawable : layers) {
      if (drawable.isVisible() && drawable.contains(x, y)) {
        return drawable;
      }
    }
    return null;
  }

  @Override
  public void setAlpha(int alpha) {
    // The value is cached because getAlpha returns this field and setAnnotations gives it to new
    // layers.
    this.alpha = alpha;
    super.setAlpha(alpha);
  }

  /**
   * @param alpha the new alpha value of the visible layers
   */
  public void setLayersAlpha(int alpha) {
    // Invisible layers keep their alpha.
    final int layersCount = getNumberOfLayers();
    for (int i = 0; i < layersCount; ++i) {
      Drawable layer = getDrawable(i);
      if (layer.isVisible()) {
        layer.setAlpha(alpha);
      }
    }

    invalidateSelf();
  }

  @Override
  public final boolean setVisible(boolean visible, boolean restart) {
    // If we're hiding the drawable, take the opportunity to remember the visibility of all the
    // layers.
    if (visible == false && isVisible()) {
      Set<Drawable> hidden = PreferenceStore.newSet(getNumberOfLayers());
      for (int i = 0; i < getNumberOfLayers(); ++i) {
        Drawable layer = getDrawable(i);
        if (layer.isVisible()) {
          hidden.add(layer);
        }
      }
      this.hiddenLayers = hidden;
    }
    boolean result = super.setVisible(visible, restart);

    // super.setVisible also sets every child's visibility, so layers missing from the snapshot are
    // hidden again. The snapshot is then dropped, so it is applied only once.
    if (visible == true && hiddenLayers != null) {
      for (int i = 0; i < getNumberOfLayers(); ++i) {
        Drawable layer = getDrawable(i);
        layer.setVisible(hiddenLayers.contains(layer), false);
      }
      hiddenLayers = null;
    }
    return result;
  }

  @Override
  public final int getAlpha() {
    return alpha;
  }

  @Override
  public final boolean isRunning() {
    // This counts as running whenever an animator is held, whether or not it has been started.
    return animator != null;
  }

  @Override
  public final void start() {
    if (animator == null) {
      return;
    }
    animator.start();
  }

  @Override
  public final void stop() {
    if (animator != null) {
      animator.cancel();
      animator = null;
    }
  }

  /** Clears the reference to the drawable's animator. */
  public static void clearAnimator(AnnotationsLayerDrawable drawable) {
    drawable.animator = null;
  }

  private int unusedLayerId() {
    int id = Integer.MIN_VALUE;
    for (int j = 0; j < getNumberOfLayers(); ++j) {
      if (getId(j) == id) {
        ++id;
        j = -1;
      }
    }
    return id;
  }

  private static Drawable[] createPlaceholderLayers() {
    Drawable[] layers = new Drawable[20];
    for (int i = 0; i < layers.length; ++i) {
      layers[i] = new PlaceholderDrawable();
    }
    return layers;
  }

  /** Intentionally empty. */
  public void onUpdate(Object value) {}
}
