/*
 * Turns a view into an annotation canvas by replacing its image or background with a LayerDrawable
 * that stacks a crop-selection drawable, one AnnotationsLayerDrawable per enabled ItemKind, and
 * the view's own drawable. Layers are created lazily into layersByType, keyed by kind priority,
 * while visibleLayers holds only the layers installed by the last rebuild. Touches go to the crop
 * handles while the selection drawable is visible, and otherwise to a gesture detector built on
 * this overlay. beginSelection and endSelection switch between showing the crop handles and
 * showing the layers, and most changes end by invalidating the accessibility helper.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.google.android.apps.improv.main.annotation.AnnotationsLayerDrawable;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

public final class AnnotationOverlay implements View.OnTouchListener {
  /**
   * True between beginSelection and endSelection; while it is set, layers stay hidden and
   * showLayer does nothing.
   */
  public boolean inSelectionMode;
  public final AnnotationPaints annotationResources;
  public final View view;
  public final MatrixProvider matrixProvider;
  public final ScrollView scrollView;
  private final GestureDetector gestureDetector;
  public final CropHandleDrawable selectionDrawable;
  public final AnnotationAccessHelper accessibilityHelper;
  /**
   * Kinds whose layers rebuildLayers installs on the view; this starts empty, so nothing is
   * installed until setEnabledTypes receives a different set.
   */
  public AnnotationTypeSet<ItemKind> enabledTypes;
  /**
   * Layers installed by the last rebuildLayers, keyed by ItemKind priority; a subset of
   * layersByType that is replaced wholesale on each rebuild.
   */
  public SparseArray<AnnotationsLayerDrawable> visibleLayers;
  
  /**
   * Every layer created by getOrCreateLayer, enabled or not, keyed by ItemKind priority so that
   * each kind has at most one layer.
   */
  public final SparseArray<AnnotationsLayerDrawable> layersByType;
  /**
   * One listener per ItemKind priority; registering again for the same kind replaces the earlier
   * listener.
   */
  public final SparseArray<AnnotationListener> listeners;

  public final Rect bounds;

  private static final String TAG = AnnotationOverlay.class.getSimpleName();

  public static final int RANDOM_LAYER_ID = new Random().nextInt(); // Layer id of the view's own drawable.

  public static final Rect tempRect = new Rect();

  public AnnotationOverlay(ScrollView scrollview, View target, MatrixProvider provider) {
    scrollView = scrollview;
    // Calling getClass throws a NullPointerException right here when target is null, and the same
    // holds for provider below.
    target.getClass();
    view = target;
    provider.getClass();
    matrixProvider = provider;
    
    gestureDetector = new GestureDetector(view.getContext(), new AnnotationGestureListener(this));
    
    // Touches come from the scroll view when one is given and from the target otherwise, so
    // onTouch measures whichever of the two it is attached to.
    View scrollOrTarget = scrollView == null ? view : scrollView;
    scrollOrTarget.setOnTouchListener(this);
    
    accessibilityHelper = new AnnotationAccessHelper(this, target);
    
    view.setOnHoverListener(new HoverListener(this));
    view.setOnKeyListener(new KeyListener(this));
    
    AccessibilityCompat.setAccessibilityDelegate(view, accessibilityHelper);

    enabledTypes = (AnnotationTypeSet<ItemKind>) (AnnotationTypeSet) RegularAnnotationTypeSet.EMPTY;
     
    layersByType = new SparseArray<AnnotationsLayerDrawable>(3);
    visibleLayers = new SparseArray<AnnotationsLayerDrawable>(3);
    listeners = new SparseArray<AnnotationListener>(3);
    selectionDrawable = new CropHandleDrawable(view.getContext());
    annotationResources = new AnnotationPaints(view.getContext().getApplicationContext());
    // The crop handles start hidden; beginSelection or toggleVisibility shows them.
    selectionDrawable.setVisible(false, false);
    
    bounds = new Rect();
  }
  
  /**
   * Returns the drawable that rebuildLayers wraps and replaces: the image for an ImageView, or the
   * background for any other view.
   */
  private final Drawable getTargetDrawable() {
    View target = view;
    return target instanceof ImageView ? ((ImageView)target).getDrawable() : target.getBackground();
  }
  
  private final void setLayersVisible(boolean isVisible) {
    for (int i = 0; i < visibleLayers.size(); i++) {
      visibleLayers.valueAt(i).setVisible(isVisible, false);
    }	
  }

  public final void setEnabledTypes(AnnotationTypeSet<ItemKind> types) {
    AnnotationTypeSet<ItemKind> itemKind = enabledTypes;
    // An equal set skips rebuildLayers, so repeated calls with the same kinds leave the view's
    // drawable untouched.
    if (itemKind.equals(types)) {
      return;
    }
    enabledTypes = types;
    rebuildLayers();
  }

  public final void registerListener(AnnotationListener listener, Class<?> kind) {
    ItemKind itemKind = ItemKind.fromClass(kind);
    // A null listener is stored as null, which clears the slot for that kind; any other listener
    // is wrapped in an AccessibilityTouchHandler tied to this overlay.
    AnnotationListener annotationtouchhandler = listener != null ? new AccessibilityTouchHandler(this, listener) : listener;
    listeners.put(itemKind.priority, annotationtouchhandler);
  }

  public final void toggleVisibility() {
    // Exactly one side is shown: the layers outside selection mode, or the crop handles inside it.
    setLayersVisible(!inSelectionMode);
    selectionDrawable.setVisible(inSelectionMode, false);
  }

  public final Annotatable<Sheet> createAnnotation(Sheet target) {
    AnnotationPaints paints = annotationResources;
    int width = view.getWidth();
    int height = view.getHeight();
    // The callout is sized to the view's current width and height, so calling this before layout
    // passes zero sizes.
    TeardropCallout callout = new TeardropCallout(paints.context, target, width, height, paints, paints.outlinePaint, paints.titlePaint);
    int direction = callout.direction;
    ShapeDrawable[] drawables = paints.cornerBorders;
    // direction is used as an index into cornerBorders, so it must lie within that array.
    callout.background = drawables[direction];
    return callout;
  }
  
  public final void setLayerAlpha(int alpha) {
    // Covers every created layer, including the layers for disabled kinds.
    for (int i = 0; i < layersByType.size(); i++) {
      layersByType.valueAt(i).setAlpha(alpha);
    }
  }
  
  public final void hideAll() {
    for (int i = 0; i < visibleLayers.size(); i++) {
      AnnotationsLayerDrawable annotationslayer = visibleLayers.valueAt(i);
      // Hides the annotation drawables inside each visible layer one by one and leaves the layers'
      // own visibility unchanged.
      for (int j = 0; j < annotationslayer.getNumberOfLayers(); j++) {
        Drawable drawable = annotationslayer.getDrawable(j);
        drawable.setVisible(false, false);
      }
    }
    View target = view;
    AnnotationAccessHelper accessiblehelper = accessibilityHelper;
    accessiblehelper.getClass();
    // The accessibility refresh is posted to the view's message queue, so it runs after this call
    // returns.
    target.post(new HelperRunnable(accessiblehelper, null));	
  }

  public final void setAnnotations(List<Annotatable<?>> annotations, Class<?> kind) {
    ItemKind itemKind = ItemKind.fromClass(kind);
    // A null list empties an existing layer of that kind without creating one; a non-null list
    // creates the layer if needed.
    if (annotations == null) {
      clearAnnotations(itemKind);
    } else {
      AnnotationsLayerDrawable annotationslayer = getOrCreateLayer(itemKind);
      annotationslayer.setAnnotations(annotations);
      if (enabledTypes.contains(itemKind)) {
        if (!inSelectionMode) {
          showLayer(annotationslayer);
        } else {
          // In selection mode the show is deferred to a posted runnable. showLayer checks
          // inSelectionMode again when it runs, so the layer appears only if selection has ended
          // by then.
          view.post(new Runnable() {
            @Override
            public final void run() {
              AnnotationOverlay.this.showLayer(annotationslayer);
            }
          });
        }
      }
    }
  }

  public final void updateComment(int id, Annotatable<?> newAnnotation) {
    AnnotationsLayerDrawable layer = getOrCreateLayer(ItemKind.COMMENT);
    // Only a DelegatingDrawable found under this id is replaced; when none is found, the new
    // annotation is not added at all.
    Drawable drawable = layer.findDrawableByLayerId(id);
    if (drawable instanceof DelegatingDrawable) {
      DelegatingDrawable old = (DelegatingDrawable) drawable;
      // Builds the new list from a copy of the layer's annotations, drops the old delegate,
      // appends the new annotation, and hands the whole list back to the layer.
      List<Annotatable<?>> annotations = new ArrayList<Annotatable<?>>(layer.layers);
      annotations.remove(old.delegate);
      annotations.add(newAnnotation);
      layer.setAnnotations(annotations);
    }
    // The accessibility node for the new annotation's layer id is refreshed whenever comments are
    // enabled, even if nothing was replaced.
    if (enabledTypes.contains(ItemKind.COMMENT)) {
      AnnotationAccessHelper helper = accessibilityHelper;
      helper.invalidateAnnotation(newAnnotation.getLayer());
    }
  }

  public final void setAnnotationVisible(Annotatable<?> annotation, boolean isVisible) {
    if (annotation == null) {
      Log.w(TAG, "Received a null annotation for a visibility update.");
      return;
    }
    AnnotationsLayerDrawable annotationslayer = getOrCreateLayer(annotation.getKind());
    Drawable drawable = annotationslayer.findDrawableByLayerId(annotation.getLayer());
    if (drawable != null) {
      // Drawable.setVisible returns true only when the visibility actually changed, and only in
      // that case is the layer redrawn and the annotation's highlight updated.
      boolean visible = drawable.setVisible(isVisible, false);
      if (annotationslayer.hiddenLayers != null) {
        if (isVisible) {
          annotationslayer.hiddenLayers.add(drawable);
        } else {
          annotationslayer.hiddenLayers.remove(drawable);
        }
      }
      if (visible) {
        annotationslayer.invalidateSelf();
        annotation.setHighlighted(isVisible);
      }
    }
    // The view and its accessibility node are refreshed only for enabled kinds, because only their
    // layers are installed on the view.
    if (enabledTypes.contains(annotation.getKind())) {
      view.invalidate();
      AnnotationAccessHelper helper = accessibilityHelper;
      helper.invalidateAnnotation(annotation.getLayer());
    }
  }

  public final void removeLayer(int layer) {
    // Searches every created layer, not just the visible ones, and removes each match for the id.
    for (int i = 0; i < layersByType.size(); i++) {
      AnnotationsLayerDrawable annotationslayer = layersByType.valueAt(i);
      Drawable drawable = annotationslayer.findDrawableByLayerId(layer);
      if (!(drawable instanceof DelegatingDrawable)) {
        continue;
      }

      DelegatingDrawable drawable1 = (DelegatingDrawable) drawable;
      annotationslayer.layers.remove(drawable1.delegate);
      drawable1.setVisible(false, false);
      drawable1.detach();
      annotationslayer.invalidateSelf();
    }
    // Accessibility is refreshed whether or not any layer held the id.
    accessibilityHelper.invalidateAll();
  }
  
  public final void clearAnnotations(ItemKind kind) {
    AnnotationsLayerDrawable layer = layersByType.get(kind.priority);
    if (layer != null) {
      layer.setAnnotations(null);
    }
  }

  public final void beginSelection(Insets insets) {
    // A repeated call while already selecting changes nothing, including the insets.
    if (inSelectionMode) {
      return;
    }
    inSelectionMode = true;
    Rect rect = null;
    // Hides each visible layer and takes the bounds of the first one, which is the layer with the
    // lowest priority key because SparseArray iterates in ascending key order.
    for (int i = 0; i < visibleLayers.size(); i++) {
      AnnotationsLayerDrawable annotationslayer = visibleLayers.valueAt(i);
      annotationslayer.setVisible(false, false);
      if (rect == null) {
        rect = annotationslayer.copyBounds();
      }
    }
    // With no visible layer, the view's background bounds are used, and with no background an
    // empty rectangle, so the crop drawable always gets bounds.
    if (rect == null && view.getBackground() != null) {
      Drawable drawable = view.getBackground();
      rect = drawable.copyBounds();
    }
    CropHandleDrawable cropHandleDrawable = selectionDrawable;
    cropHandleDrawable.setBounds(rect == null ? new Rect() : rect);
    cropHandleDrawable.applyMatrix(matrixProvider.toMatrix());
    selectionDrawable.setVisible(true, false);
    cropHandleDrawable.selection = insets;
    // Empty visibleBounds means the next drag draws a freehand outline in onTouch; when insets are
    // given, the starting rectangle is derived from them instead.
    cropHandleDrawable.visibleBounds.setEmpty();
    if (insets != null) {
      cropHandleDrawable.updateBoundsFromModel();
      cropHandleDrawable.snapshotBounds();
    }
    view.invalidate();
    accessibilityHelper.invalidateAll();
  }

  public final void endSelection() {
    if (!inSelectionMode) {
      return;
    }
    inSelectionMode = false;
    selectionDrawable.setVisible(false, false);
    // Makes every visible layer visible again, undoing the hiding done in beginSelection.
    setLayersVisible(true);
    view.invalidate();
    accessibilityHelper.invalidateAll();
  }

  public final void clearSelectionBounds() {
    CropHandleDrawable cropHandleDrawable = selectionDrawable;
    // Emptying visibleBounds makes the next touch start a new freehand outline instead of moving
    // handles.
    cropHandleDrawable.visibleBounds.setEmpty();
    cropHandleDrawable.invalidateSelf();
  }

  public final void finishSelection() {
    CropHandleDrawable cropHandleDrawable = selectionDrawable;
    cropHandleDrawable.snapshotBounds();
  }

  @Override
  public final boolean onTouch(View v, MotionEvent motionevent) {
    int width = v.getWidth();
    int height = v.getHeight();
    // Before layout the view has no size, and returning false leaves the event unhandled.
    if (width == 0 || height == 0) {
      return false;
    } 
    if (selectionDrawable.isVisible()) {
      CropHandleDrawable crop = selectionDrawable;
      if (crop.isVisible()) {
        float x = motionevent.getX();
        float y = motionevent.getY();
        switch (motionevent.getAction()) {
          default:
            break;

          case MotionEvent.ACTION_DOWN:
            // With no rectangle yet, a down event starts a freehand outline at the touch point and
            // records that point as the last point.
            if (crop.visibleBounds.isEmpty()) {
              crop.path.reset();
              crop.path.moveTo(x, y);
              crop.offsetX = x;
              crop.offsetY = y;
              break;
            }

            // Otherwise the touch point becomes the drag anchor, and handleState picks the handle
            // that later moves will change, or -1 for the whole rectangle.
            crop.offsetX = x;
            crop.offsetY = y;
            crop.handleState = -1;

            // A touch inside more than one handle selects none of them.
            for (int handle = 0; handle < 8; handle++) {
              RectF rectf = crop.handles[handle];
              if (!rectf.contains(x, y)) continue;
              if (crop.handleState != -1) {
                crop.handleState = -1;
                break;
              }

              crop.handleState = handle;
            }

            break;

          case MotionEvent.ACTION_UP:
            if (crop.visibleBounds.isEmpty()) {
              // Closes the outline at the last recorded point and takes its bounding box as the
              // selection.
              crop.path.lineTo(crop.offsetX, crop.offsetY);
              crop.path.computeBounds(crop.visibleBounds, true);
              float boundsWidth = crop.visibleBounds.width();
              // Each axis is grown equally on both sides up to ringWidth; for example, a width of
              // 10 with a ringWidth of 40 grows by 15 on each side, giving 40.
              if (boundsWidth < crop.ringWidth) {
                float growX = (crop.ringWidth - boundsWidth) / 2.0F;
                crop.visibleBounds.left -= growX;
                crop.visibleBounds.right += growX;
              }

              float boundsHeight = crop.visibleBounds.height();
              if (boundsHeight < crop.ringWidth) {
                float growY = (crop.ringWidth - boundsHeight) / 2.0F;
                crop.visibleBounds.top -= growY;
                crop.visibleBounds.bottom += growY;
              }

              // After enlarging, the rectangle is clipped and the path cleared, so visibleBounds
              // is no longer empty and later touches edit the handles.
              crop.clipVisibleBounds();
              crop.path.reset();
            }

            break;

          case MotionEvent.ACTION_MOVE:
            if (crop.visibleBounds.isEmpty()) {
              // Points closer than 4 pixels on both axes are skipped. Otherwise a quadratic
              // segment uses the last point as its control and the midpoint as its end; for
              // example, last point (10,10) and touch (16,11) add a curve ending at (13,10.5).
              float moveX = Math.abs(x - crop.offsetX);
              float moveY = Math.abs(y - crop.offsetY);
              if (moveX >= 4.0F || moveY >= 4.0F) {
                crop.path.quadTo(crop.offsetX, crop.offsetY, (x + crop.offsetX) / 2.0F, (y + crop.offsetY) / 2.0F);
                crop.offsetX = x;
                crop.offsetY = y;
              }

              break;
            }
            // The delta is measured from the previous event and the anchor then advances, so each
            // event applies only the incremental motion.
            float dx = x - crop.offsetX;
            float dy = y - crop.offsetY;
            crop.offsetX = x;
            crop.offsetY = y;
            float left = crop.visibleBounds.left;
            float right = crop.visibleBounds.right;
            float top = crop.visibleBounds.top;
            float bottom = crop.visibleBounds.bottom;

            // Handles 0 to 3 move two edges each (top-left, top-right, bottom-left, bottom-right),
            // 4 to 7 move one edge each (left, right, top, bottom), and -1 or any other value
            // moves the whole rectangle.
            switch (crop.handleState) {
              case 0:
                top += dy;
                left += dx;
                break;
              case 1:
                top += dy;
                right += dx;
                break;
              case 2:
                bottom += dy;
                left += dx;
                break;
              case 3:
                bottom += dy;
                right += dx;
                break;
              case 4:
                left += dx;
                break;
              case 5:
                right += dx;
                break;
              case 6:
                top += dy;
                break;
              case 7:
                bottom += dy;
                break;
              default:
                left += dx;
                right += dx;
                top += dy;
                bottom += dy;
                break;
            }

            // Each axis is checked on its own: if the new horizontal edges leave clipBounds or
            // cross each other, they revert while the vertical change still applies. For example,
            // with clipBounds.left 0, left 5 and dx -8, left would become -3, so left and right
            // stay as they were.
            if (left < crop.clipBounds.left || right > crop.clipBounds.right || left > right) {
              left = crop.visibleBounds.left;
              right = crop.visibleBounds.right;
            }

            if (top < crop.clipBounds.top || bottom > crop.clipBounds.bottom || top > bottom) {
              top = crop.visibleBounds.top;
              bottom = crop.visibleBounds.bottom;
            }

            crop.visibleBounds.set(left, top, right, bottom);
        }
	
        // Once a drag starts, the parent is told not to intercept, so it cannot take over the
        // gesture during editing.
        if (motionevent.getAction() == MotionEvent.ACTION_DOWN) {
          view.getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Every event is consumed while the crop drawable is visible, so the gesture detector
        // receives none of them.
        selectionDrawable.invalidateSelf();
        return true;
      }
    }
    // Outside selection editing, the gesture detector receives the event, and its result decides
    // whether the touch is consumed.
    return gestureDetector.onTouchEvent(motionevent);
  }

  public final void restoreSelection() {
    CropHandleDrawable crop = selectionDrawable;
    // Puts back the rectangle held in tempBounds, discarding any edits made after it was saved.
    crop.visibleBounds.set(crop.tempBounds);
    crop.invalidateSelf();
  }

  public final Insets getSelectionRect() {
    // Returns null when the crop drawable is hidden or no rectangle has been drawn yet.
    if (!selectionDrawable.isVisible()) {
      return null;
    } 
    CropHandleDrawable cropHandleDrawable = selectionDrawable;
    if (cropHandleDrawable.visibleBounds.isEmpty()) {
      return null;
    }
    Rect bounds = cropHandleDrawable.getBounds();
    // Matrix value indices 0 and 4 hold the x and y scale, and 2 and 5 hold the x and y
    // translation. The drawable's bounds are therefore scaled into view units, and the selection
    // is shifted back to the drawable's origin.
    float scaledWidth = bounds.width() * cropHandleDrawable.matrixValues[0];
    float scaledHeight = bounds.height() * cropHandleDrawable.matrixValues[4];
    RectF rectF = new RectF(cropHandleDrawable.visibleBounds);
    float [] values = cropHandleDrawable.matrixValues;
    rectF.offset(-values[2], -values[5]);
    MessageBuilder builder = Insets.DEFAULT_INSTANCE.createBuilder();
    // Each edge becomes a fraction of the scaled size; for example, a bounds width of 200 at scale
    // 2 gives 400, and with translation 50 a selection left of 150 becomes 100, so x is 0.25.
    float left = CropHandleDrawable.clamp01(rectF.left / scaledWidth);
    if (builder.isBuilt) {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }
    ((Insets) builder.instance).right = left; // x, as TeardropCallout reads it
    float top = CropHandleDrawable.clamp01(rectF.top / scaledHeight);
    if (builder.isBuilt) {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }
    ((Insets) builder.instance).top = top;
    // The width and height fractions are stored in left and bottom respectively.
    float width = CropHandleDrawable.clamp01(rectF.width() / scaledWidth);
    if (builder.isBuilt) {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }
    ((Insets) builder.instance).left = width;
    float height = CropHandleDrawable.clamp01(rectF.height() / scaledHeight);
    if (builder.isBuilt) {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }
    ((Insets) builder.instance).bottom = height;
    return (Insets) builder.build();
  }

  public final void rebuildLayers() {
    // Nothing to rebuild when every enabled layer is already installed on the view.
    if (enabledTypes.size() == visibleLayers.size()) {
      boolean allInstalled = true;
      for (ItemKind itemKind : enabledTypes) {
        if (visibleLayers.indexOfKey(itemKind.priority) < 0) {
          allInstalled = false;
          break;
        }
      }
      if (allInstalled) {
        // Even when every enabled kind is installed, the rebuild still runs if the view's drawable
        // no longer carries the selection layer id.
        Drawable current = getTargetDrawable();
        if (current instanceof LayerDrawable
            && ((LayerDrawable) current).findDrawableByLayerId(CropHandleDrawable.SEED) != null) {
          return;
        }
      }
    }
    List<Pair<Drawable, Integer>> selectedDrawables = new ArrayList<Pair<Drawable, Integer>>();
    // The selection drawable is always added first under id SEED, which is the id the early return
    // above checks for.
    selectedDrawables.add(Pair.create(selectionDrawable, Integer.valueOf(CropHandleDrawable.SEED)));
    SparseArray<AnnotationsLayerDrawable> layers = new SparseArray<AnnotationsLayerDrawable>();
    // Adds one entry per enabled kind, creating the layer on demand and tagging it with the kind's
    // nonce as its layer id.
    for (ItemKind itemKind : enabledTypes) {
      AnnotationsLayerDrawable drawable = getOrCreateLayer(itemKind);
      layers.put(itemKind.priority, drawable);
      selectedDrawables.add(Pair.create(drawable, Integer.valueOf(itemKind.nonce)));
    }
    // visibleLayers is replaced, so layers of kinds that are no longer enabled drop out of it but
    // remain in layersByType.
    visibleLayers = layers;
		
    Drawable targetDrawable = getTargetDrawable();
    if (targetDrawable != null && targetDrawable instanceof LayerDrawable) {
      // If the view already holds a LayerDrawable from an earlier rebuild, its inner original
      // drawable is taken out again, so rebuilding does not nest one LayerDrawable inside another.
      Drawable drawable = ((LayerDrawable) targetDrawable).findDrawableByLayerId(RANDOM_LAYER_ID);
      if (drawable != null) {
        targetDrawable = drawable;
      }
    }
    // A view with no image or background gets only the selection and annotation layers.
    if (targetDrawable != null) {
      selectedDrawables.add(Pair.create(targetDrawable, Integer.valueOf(RANDOM_LAYER_ID)));
    }
    List<Pair<Drawable, Integer>> filtered = ImmutableList2.copyOf(selectedDrawables);
    List<Drawable> drawables = Iterables.transform(filtered, PairFirstFunction.INSTANCE);
    LayerDrawable newDrawable = new LayerDrawable(drawables.toArray(new Drawable[0]));
    int i = 0;
    for (Pair<Drawable, Integer> pair : filtered) {
      // Ids are assigned by position, matching the order of filtered.
      newDrawable.setId(i, pair.second);
      i++;
    }
    if (view instanceof ImageView) {
      ((ImageView)view).setImageDrawable(newDrawable);
    } else {
      view.setBackground(newDrawable);
    }
    // An animated drawable now redraws through the new LayerDrawable, which acts as its callback.
    if (targetDrawable instanceof Animatable) {
      targetDrawable.setCallback(newDrawable);
    }
    // Applies the current selection state to the freshly installed layers.
    toggleVisibility();
    view.invalidate();
    accessibilityHelper.invalidateAll();
  }
  
  public final AnnotationsLayerDrawable getOrCreateLayer(ItemKind kind) {
    AnnotationsLayerDrawable layer = layersByType.get(kind.priority);
    if (layer == null) {
      AnnotationPaints paints = annotationResources;
      Matrix matrix = matrixProvider.toMatrix();
      // INSPECT_INFO gets a MeasureDrawable, and every other kind gets an AnnotationsLayerDrawable
      // ordered by an AnnotationDepthComparator; the provider's matrix is taken once, at creation.
      layer = kind == ItemKind.INSPECT_INFO ? new MeasureDrawable(paints, matrix) : 
              new AnnotationsLayerDrawable(matrix, (Comparator) new AnnotationDepthComparator((float [])null));
      layersByType.put(kind.priority, layer);
    }
    // Every lookup of an enabled kind resets its alpha to 255, overriding an earlier
    // setLayerAlpha.
    if (enabledTypes.contains(kind)) {
      layer.setAlpha(255);
    }
    return layer;
  }

  public final void showLayer(AnnotationsLayerDrawable layer) {
    // Ignored in selection mode, so layers stay hidden behind the crop handles until endSelection.
    if (inSelectionMode) {
      return;
    }
    layer.setVisible(true, false);
    view.invalidate();
    AnnotationAccessHelper helper = accessibilityHelper;
    view.post(new HelperRunnable(helper));
  }

  public final MeasureDrawable getInspectInfo() {
    // Read from visibleLayers, so this returns null unless INSPECT_INFO was enabled at the last
    // rebuild.
    AnnotationsLayerDrawable drawable = visibleLayers.get(ItemKind.INSPECT_INFO.priority);
    return drawable instanceof MeasureDrawable ? (MeasureDrawable)drawable : null;
  }

  public final void resetLayersAlpha() {
    for (int i = 0; i < layersByType.size(); i++) {
      // Applies setLayersAlpha(0) to every created layer, enabled or not.
      layersByType.valueAt(i).setLayersAlpha(0);
    }
  }
	
}
