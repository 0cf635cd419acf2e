/*
 * Draws measurements between at most two annotation layers that the user picks by tap or long
 * press. dispatchTap and dispatchLongPress hand the hit layer to selectAnnotation, which keeps
 * firstSelection and secondSelection. refreshLabel then fills the label overlay for the first
 * pick, and updateMeasurement builds dash paths, line paths and text labels for the gap or overlap
 * between the two rectangles. setAnnotations appends both overlays after the incoming layers and
 * drops the selection, onUpdate switches units, and changes are announced to accessibility
 * services.
 */
package unnamed;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import com.google.android.apps.improv.main.annotation.AnnotationsLayerDrawable;

import java.util.ArrayList;
import java.util.List;

/**
 * A drawable that shows measurements between annotations selected by the user.
 */
public final class MeasureDrawable extends AnnotationsLayerDrawable {
  // Used to announce measures to accessibility services.
  private AccessibilityManager accessibilityManager;

  // Scale of the annotation layers, read from the incoming annotations.
  private float scale = 1.0f;
  /*package*/ RectOverlay firstSelection;
  /*package*/ RectOverlay secondSelection;
  /**
   * Shows the first pick's data; cleared whenever nothing is picked.
   */
  private final RoundRectLabel labelLayer;
  /**
   * Holds the paths and labels between the two picks; reset whenever either pick is missing.
   */
  private final PathGroupOverlay measureLayer;

  public MeasureDrawable(AnnotationPaints paints, Matrix pixelToViewportMatrix) {
    super(pixelToViewportMatrix, null);
    labelLayer = new RoundRectLabel(
        paints.resources.getDimension(R.dimen.prototype_control_padding),
        paints.focusOutlinePaint,
        paints.focusFillPaint,
        paints.focusTitlePaint);
    measureLayer = new PathGroupOverlay(paints.resources.getDimension(R.dimen.prototype_control_padding),
        paints.hoverFillPaint,
        paints.pressedFillPaint,
        paints.pressedTitlePaint,
        paints.dashShadowPaint,
        paints.dashPaint);
  }

  /**
   * Updates the selection in response to the given pressed annotation.
   * Paint style 1 marks the first selection, 2 the second one and 3 an unselected layer.
   */
  private final void selectAnnotation(View view, Annotatable<?> pressed) {
    // Only RectOverlay layers can be picked; a tap on anything else, or on empty space where
    // pressed is null, leaves the selection unchanged.
    if (!(pressed instanceof RectOverlay)) {
      return;
    }

    RectOverlay annoLayer = (RectOverlay) pressed;
    // Four cases. With no first pick, this layer becomes the first. Tapping the first again clears
    // everything. Tapping the second swaps the two picks. Any other layer replaces the second
    // pick, and the old second returns to the unselected style.
    if (firstSelection == null) {
      firstSelection = annoLayer;
      firstSelection.setPaintStyle(1);
      // A source without an origin transform is labeled with the default transform, as in
      // refreshLabel.
      Transform insets = firstSelection.source.origin;
      labelLayer.setData(insets == null ? Transform.DEFAULT_INSTANCE : insets, firstSelection.viewport);
      logInspectLayers();
      announce(view, labelLayer.getLabel(view.getResources(), -1, -1));
    } else if (annoLayer.equals(firstSelection)) {
      clearSelection(view);
      logInspectLayers();
    } else if (annoLayer.equals(secondSelection)) {
      RectOverlay temp = firstSelection;
      firstSelection = secondSelection;
      secondSelection = temp;
      firstSelection.setPaintStyle(1);
      secondSelection.setPaintStyle(2);
      // The swap changes which rectangle is first, so the label and the measurement are rebuilt
      // for the new order.
      refreshLabel();
      updateMeasurement(view);
    } else {
      if (secondSelection != null) {
        secondSelection.setPaintStyle(3);
      }
      secondSelection = annoLayer;
      secondSelection.setPaintStyle(2);
      logInspectLayers();
      updateMeasurement(view);
    }
  }

  /**
   * Updates the label based on the active selection.
   */
  private final void refreshLabel() {
    if (firstSelection == null) {
      labelLayer.clear();
    } else {
      Transform insets = firstSelection.source.origin;
      labelLayer.setData(insets == null ? Transform.DEFAULT_INSTANCE : insets, firstSelection.viewport);
    }
  }

  /**
   * Computes the horizontal and vertical distances between the two selected annotations when
   * available.
   */
  private final void updateMeasurement(View view) {
    // Without both picks the measure overlay is reset, but the result is still announced when a
    // view is given.
    if (firstSelection != null && secondSelection != null) {
      Transform first = firstSelection.source.origin;
      if (first == null) {
        first = Transform.DEFAULT_INSTANCE;
      }
      Transform second = secondSelection.source.origin;
      if (second == null) {
        second = Transform.DEFAULT_INSTANCE;
      }
      FloatSize viewport = firstSelection.viewport;
      if (first != null && second != null) {
        measureLayer.first = first;
        measureLayer.second = second;
        measureLayer.viewport = viewport;
        Size3 firstOrigin = first.origin;
        if (firstOrigin == null) {
          firstOrigin = Size3.DEFAULT_INSTANCE;
        }
        Size3 secondOrigin = second.origin;
        if (secondOrigin == null) {
          secondOrigin = Size3.DEFAULT_INSTANCE;
        }
        float firstLeft = firstOrigin.width;
        float firstTop = firstOrigin.height;
        // Each origin's width and height act as the rectangle's left and top, and the transform's
        // width and height act as its size; for example, origin (10, 20) with size 30 by 40 gives
        // RectF(10, 20, 40, 60).
        RectF firstRect = new RectF(firstLeft, firstTop, first.width + firstLeft, first.height + firstTop);
        float secondLeft = secondOrigin.width;
        float secondTop = secondOrigin.height;
        RectF secondRect = new RectF(secondLeft, secondTop, second.width + secondLeft, second.height + secondTop);
        float layerScale = measureLayer.scale;
        DeviceUnits style = measureLayer.style;
        Paint labelPaint = measureLayer.textPaint;
        float labelPadding = measureLayer.tolerance;
        float viewportWidth = viewport.width;
        float viewportHeight = viewport.height;
        // Only addConnector receives dashPaths, so the list stays empty unless the rectangles
        // overlap on neither axis.
        ArrayList<Path> dashPaths = new ArrayList<>();
        List<Path> linePaths = new ArrayList<>();
        ArrayList<MeasureLabel> labels = new ArrayList<>();
        // The comparisons are strict, so rectangles that only share an edge do not count as
        // overlapping on that axis.
        boolean overlapX = firstRect.left < secondRect.right && secondRect.left < firstRect.right;
        boolean overlapY = firstRect.top < secondRect.bottom && secondRect.top < firstRect.bottom;
        if (overlapX && overlapY) {
          // Overlapping on both axes: measure from the intersection to each edge of the union.
          RectF intersection = new RectF(firstRect);
          intersection.intersect(secondRect);
          RectF union = new RectF(firstRect);
          union.union(secondRect);
          // A side gets a line only where the union reaches past the intersection. For example,
          // (0,0,100,100) and (50,50,150,150) intersect at (50,50,100,100) inside a union of
          // (0,0,150,150), so all four sides get a line of length 50.
          if (intersection.top > union.top) {
            Path path = new Path();
            path.moveTo(intersection.centerX(), intersection.top);
            path.lineTo(intersection.centerX(), union.top);
            linePaths.add(path);
            // The fourth argument follows the path's direction from its start, as used throughout:
            // 1 upward, 2 downward, 3 leftward and 4 rightward.
            ImageUtils.addTextLabel(intersection.top - union.top, intersection.centerX(), union.top, 1,
                layerScale, style, labelPaint, labelPadding, viewportWidth, viewportHeight, labels);
          }
          if (intersection.right < union.right) {
            Path path = new Path();
            path.moveTo(intersection.right, intersection.centerY());
            path.lineTo(union.right, intersection.centerY());
            linePaths.add(path);
            ImageUtils.addTextLabel(union.right - intersection.right, intersection.right, intersection.centerY(), 4,
                layerScale, style, labelPaint, labelPadding, viewportWidth, viewportHeight, labels);
          }
          if (intersection.bottom < union.bottom) {
            Path path = new Path();
            path.moveTo(intersection.centerX(), intersection.bottom);
            path.lineTo(intersection.centerX(), union.bottom);
            linePaths.add(path);
            ImageUtils.addTextLabel(union.bottom - intersection.bottom, intersection.centerX(), intersection.bottom, 2,
                layerScale, style, labelPaint, labelPadding, viewportWidth, viewportHeight, labels);
          }
          if (intersection.left > union.left) {
            Path path = new Path();
            path.moveTo(intersection.left, intersection.centerY());
            path.lineTo(union.left, intersection.centerY());
            linePaths.add(path);
            ImageUtils.addTextLabel(intersection.left - union.left, union.left, intersection.centerY(), 3,
                layerScale, style, labelPaint, labelPadding, viewportWidth, viewportHeight, labels);
          }
        } else if (overlapX) {
          // Overlapping horizontally: measure the vertical gap at the middle of the shared span.
          float max = Math.max(firstRect.left, secondRect.left);
          float min = Math.min(firstRect.right, secondRect.right);
          Path path = new Path();
          // With no vertical overlap, either first lies above second and the line runs down from
          // first's bottom, or second lies above and the line runs up from first's top, so the
          // labeled gap is never negative.
          if (firstRect.bottom <= secondRect.top) {
            float x = (min + max) / 2.0F;
            path.moveTo(x, firstRect.bottom);
            path.lineTo(x, secondRect.top);
            ImageUtils.addTextLabel(secondRect.top - firstRect.bottom, x, firstRect.bottom, 2,
                layerScale, style, labelPaint, labelPadding, viewportWidth, viewportHeight, labels);
          } else {
            float x = (min + max) / 2.0F;
            path.moveTo(x, firstRect.top);
            path.lineTo(x, secondRect.bottom);
            ImageUtils.addTextLabel(firstRect.top - secondRect.bottom, x, secondRect.bottom, 1,
                layerScale, style, labelPaint, labelPadding, viewportWidth, viewportHeight, labels);
          }
          linePaths.add(path);
        } else if (overlapY) {
          // Overlapping vertically: measure the horizontal gap at the middle of the shared span.
          float max = Math.max(firstRect.top, secondRect.top);
          float min = Math.min(firstRect.bottom, secondRect.bottom);
          Path path = new Path();
          // With no horizontal overlap, either first lies left of second and the line runs right
          // from first's right edge, or it lies to the right and the line runs left from first's
          // left edge.
          if (firstRect.right <= secondRect.left) {
            float y = (min + max) / 2.0F;
            path.moveTo(firstRect.right, y);
            path.lineTo(secondRect.left, y);
            ImageUtils.addTextLabel(secondRect.left - firstRect.right, firstRect.right, y, 4,
                layerScale, style, labelPaint, labelPadding, viewportWidth, viewportHeight, labels);
          } else {
            float y = (min + max) / 2.0F;
            path.moveTo(firstRect.left, y);
            path.lineTo(secondRect.right, y);
            ImageUtils.addTextLabel(firstRect.left - secondRect.right, secondRect.right, y, 3,
                layerScale, style, labelPaint, labelPadding, viewportWidth, viewportHeight, labels);
          }
          linePaths.add(path);
        } else if (firstRect.bottom < secondRect.top) {
          // No overlap: measure between the nearest corners.
          if (firstRect.right < secondRect.left) {
            // First is above and left of second: the connector runs from first's bottom-right
            // corner to second's top-left.
            ImageUtils.addConnector(firstRect.right, firstRect.bottom, secondRect.left, secondRect.top,
                layerScale, style, labelPaint, labelPadding, viewportWidth, viewportHeight,
                dashPaths, linePaths, labels);
          } else {
            // First is above and not left of second: the connector runs from first's bottom-left
            // corner to second's top-right.
            ImageUtils.addConnector(firstRect.left, firstRect.bottom, secondRect.right, secondRect.top,
                layerScale, style, labelPaint, labelPadding, viewportWidth, viewportHeight,
                dashPaths, linePaths, labels);
          }
        } else if (firstRect.right < secondRect.left) {
          // The connector runs from first's top-right corner to second's bottom-left.
          ImageUtils.addConnector(firstRect.right, firstRect.top, secondRect.left, secondRect.bottom,
              layerScale, style, labelPaint, labelPadding, viewportWidth, viewportHeight,
              dashPaths, linePaths, labels);
        } else {
          // The connector runs from first's top-left corner to second's bottom-right.
          ImageUtils.addConnector(firstRect.left, firstRect.top, secondRect.right, secondRect.bottom,
              layerScale, style, labelPaint, labelPadding, viewportWidth, viewportHeight,
              dashPaths, linePaths, labels);
        }
        // Results are stored only after the whole computation, and selected marks the layer as
        // ready to show them.
        measureLayer.paths = dashPaths;
        measureLayer.outlines = linePaths;
        measureLayer.labels = labels;
        measureLayer.selected = true;
      } else {
        measureLayer.reset();
      }
    } else {
      measureLayer.reset();
    }

    // onUpdate passes null, which skips the announcement.
    if (view != null) {
      announce(view, measureLayer.getLabel(view.getResources(), -1, -1));
    }
  }

  /**
   * Notifies accessibility services of an update, if any.
   * This method has no effect if accessibility is disabled.
   * @param view An instance of {@link View} used for the announcement event.
   * @param announcement The {@link CharSequence} to announce, if any.
   */
  private final void announce(View view, CharSequence announcement) {
    // The manager is looked up lazily from the first view passed in and kept for later calls.
    if (accessibilityManager == null) {
      accessibilityManager = (AccessibilityManager) view.getContext()
          .getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    ViewParent parent = view.getParent();
    if (parent == null || accessibilityManager == null
      || !accessibilityManager.isEnabled() || announcement == null) {
      return;
    }

    final AccessibilityEvent event = AccessibilityEvent.obtain();
    event.setEventType(AccessibilityEvent.TYPE_ANNOUNCEMENT);
    // The event takes the view's own accessibility state before the text is added, and the parent
    // then routes it to the services.
    view.onInitializeAccessibilityEvent(event);
    event.getText().add(announcement);
    parent.requestSendAccessibilityEvent(view, event);
  }

  @Override
  public final boolean dispatchTap(View view, float x, float y, MotionEvent e,
      AnnotationListener listener) {
    if (listener == null) {
      return false;
    }

    // The hit test runs only while this drawable is visible and fully opaque; otherwise the
    // listener receives null, which selectAnnotation ignores.
    Annotatable<?> pressed = isVisible() && alpha == 255
      ? findAnnotationAt((int) x, (int) y, view)
      : null;
    boolean handled = listener.onTap(view.getContext(), e, pressed);
    // The selection changes only when the listener reports the tap as handled.
    if (handled) {
      selectAnnotation(view, pressed);
    }

    return handled;
  }

  @Override
  public final boolean dispatchLongPress(View view, float x, float y, MotionEvent e,
      AnnotationListener listener) {
    if (listener == null) {
      return false;
    }

    Annotatable<?> pressed = isVisible() && alpha == 255
      ? findAnnotationAt((int) x, (int) y, view)
      : null;
    boolean handled = listener.onLongPress(view.getContext(), e, pressed);
    if (handled) {
      // A long press starts over: the selection is cleared without an announcement, so a pressed
      // RectOverlay becomes the new first pick.
      clearSelection(null);
      selectAnnotation(view, pressed);
    }

    return handled;
  }

  @Override
  public final void onUpdate(Object token) {
    // Only DeviceUnits tokens are handled. Both overlays take the new units, and the label and the
    // measurement are rebuilt with a null view, so nothing is announced.
    if (token instanceof DeviceUnits) {
      DeviceUnits units = (DeviceUnits) token;
      labelLayer.style = units;
      measureLayer.style = units;
      refreshLabel();
      updateMeasurement(null);
      invalidateSelf();
    }
  }

  @Override
  public final synchronized void setAnnotations(List<Annotatable<?>> annoList) {
    // Picks are dropped on every call, even for a null or empty list.
    firstSelection = null;
    secondSelection = null;
    if (annoList != null && !annoList.isEmpty()) {
      // The first element's scale is used for the whole list, so a non-empty list must begin with
      // a RectOverlay or this cast throws.
      scale = ((RectOverlay) annoList.get(0)).scale;
      hzd composite = hzi.y();
      composite.i(annoList);
      measureLayer.reset();
      measureLayer.scale = scale;
      labelLayer.clear();
      labelLayer.textScale = scale;
      // The two overlays are appended after the incoming annotations, so they come last in the
      // list handed to the superclass.
      composite.g(measureLayer);
      composite.g(labelLayer);
      annoList = composite.f();
    }

    super.setAnnotations(annoList);
  }

  /**
   * Removes all the current selection-related data, if any, and updates the UI in response
   * to a user interaction.
   */
  public final void clearSelection(View view) {
    // Both overlays are emptied and both picks go back to style 3; a null view, as
    // dispatchLongPress passes, skips the announcement.
    labelLayer.clear();
    measureLayer.reset();
    if (firstSelection != null) {
      firstSelection.setPaintStyle(3);
      firstSelection = null;
    }
    if (secondSelection != null) {
      secondSelection.setPaintStyle(3);
      secondSelection = null;
    }
    invalidateSelf();
    if (view != null) {
      announce(view, view.getResources().getString(R.string.announce_release_all));
    }
  }

  /**
   * Publishes an inspect layer event with the currently selected layers.
   */
  public final void logInspectLayers() {
    // The event lists the source of each current pick, first then second, so it carries no layers
    // when nothing is picked.
    hzd layers = hzi.y();
    if (firstSelection != null) {
      layers.g(firstSelection.source);
    }
    if (secondSelection != null) {
      layers.g(secondSelection.source);
    }

    InspectLayerEventBuilder eventBuilder = InspectLayerEvent.builder();
    eventBuilder.type = 1;
    eventBuilder.data = layers.f();
    eventBuilder.setLayerScale(scale);
    CommentEventHub.publishRecords(eventBuilder.build());
  }
}
