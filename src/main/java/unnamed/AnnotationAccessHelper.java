/*
 * Exposes annotations drawn on the owner overlay to accessibility services as virtual views, each
 * identified by its annotation's layer id. Lookups scan the drawables in the owner's
 * visibleLayers: hit testing maps a point to a layer id, findAnnotation maps an id back through
 * DelegatingDrawable, and only highlighted annotations are listed. Node population and click
 * actions then use the owner's view, its scroll view and the shared scratch rect owner.bounds.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.apps.improv.main.annotation.AnnotationsLayerDrawable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

final class AnnotationAccessHelper extends VirtualViewAccessibilityHelper {
	final AnnotationOverlay owner;
	
    public AnnotationAccessHelper(final AnnotationOverlay owner, final View view) {
        super(view);
        this.owner = owner;
    }
	
    /**
     * Returns the first annotation across visible layers whose drawable with this layer id is a
     * DelegatingDrawable, or null when no layer has one.
     */
    private final Annotatable<?> findAnnotation(final int id) {
        for (int i = 0; i < this.owner.visibleLayers.size(); ++i) {
            final Drawable drawable = this.owner.visibleLayers.valueAt(i).findDrawableByLayerId(id);
            final Annotatable<?> a = (drawable instanceof DelegatingDrawable) ? ((DelegatingDrawable) drawable).delegate : null;
            if (a != null) {
                return a;
            }
        }
        return null;
    }

    @Override
	protected final int getVirtualViewAt(final float x, final float y) {
        for (int i = 0; i < this.owner.visibleLayers.size(); ++i) {
            // Coordinates are truncated to int. The first layer in visibleLayers order that
            // reports a hit wins, and its layer id becomes the virtual view id.
            final Annotatable<?> a = this.owner.visibleLayers.valueAt(i).findAnnotationAt((int) x, (int) y, this.owner.view);
            if (a != null) {
                return a.getLayer();
            }
        }
        // Returned when no visible layer has an annotation at the point.
        return Integer.MIN_VALUE;
	}

    @Override
	protected final void getVisibleVirtualViews(final List<Integer> list) {
        final List<Annotatable<?>> temp = new ArrayList<Annotatable<?>>();
        for (int i = 0; i < this.owner.visibleLayers.size(); ++i) {
            final List<Annotatable<?>> list2 = this.owner.visibleLayers.valueAt(i).layers;
            ArrayList<Annotatable<?>> copy;
            if (list2 instanceof Collection) {
                copy = new ArrayList<Annotatable<?>>(list2);
            }
            else {
                final Iterator<Annotatable<?>> itr = list2.iterator();
                copy = new ArrayList<Annotatable<?>>();
                while (itr.hasNext()) {
                    copy.add(itr.next());
                }
            }
            temp.addAll(copy);
        }
        // Only highlighted annotations are reported, though findAnnotation can still resolve the
        // others by id.
        for (int i = 0; i < temp.size(); ++i) {
            if (temp.get(i).isHighlighted()) {
                list.add(temp.get(i).getLayer());
            }
        }
	}

    @Override
	protected final void onPopulateNodeForVirtualView(final int id, final NodeInfoCompat info) {
        final Annotatable<?> a = this.findAnnotation(id);
        // Missing, unhighlighted or hidden annotations get an empty, unfocusable, unclickable node
        // sized to the shared tempRect.
        if (a == null || !a.isHighlighted() || !a.isVisible()) {
            info.setContentDescription("");
            info.setFocusable(false);
            info.setBoundsInParent(AnnotationOverlay.tempRect);
            info.setBoundsInScreen(AnnotationOverlay.tempRect);
            info.setClickable(false);
        }
        else {
            final Rect rect = a.getBounds();
            Rect rect2;
            if (this.owner.scrollView != null) {
                // The scroll view's visible rect is written into owner.bounds, and subtracting its
                // origin moves the annotation into visible coordinates. For example, a bounds top
                // of 300 and an annotation top of 500 give 200. offsetTo(0, 0) then shifts bounds
                // the same way, so the intersect below clips to the visible area.
                this.owner.scrollView.getLocalVisibleRect(this.owner.bounds);
                rect2 = new Rect(rect.left - this.owner.bounds.left, rect.top - this.owner.bounds.top,
                        rect.right - this.owner.bounds.left, rect.bottom - this.owner.bounds.top);
                this.owner.bounds.offsetTo(0, 0);
            }
            else {
                // Without a scroll view, the view's on-screen visible origin is added instead.
                this.owner.view.getGlobalVisibleRect(this.owner.bounds);
                rect2 = new Rect(rect.left + this.owner.bounds.left, rect.top + this.owner.bounds.top,
                        rect.right + this.owner.bounds.left, rect.bottom + this.owner.bounds.top);
            }
            // Rect.intersect leaves rect2 unchanged when the two rects do not overlap.
            rect2.intersect(this.owner.bounds);
            final Resources res = this.owner.view.getResources();
            // The label gets the annotation's index and the count within its kind's layer. indexOf
            // gives -1 if the annotation is not in that list, and the label stays null if the kind
            // has no visible layer.
            final AnnotationsLayerDrawable drawable = this.owner.visibleLayers.get(a.getKind().priority);
            CharSequence label = null;
            if (drawable != null) {
                final List<Annotatable<?>> list = drawable.layers;
                label = a.getLabel(res, list.indexOf(a), list.size());
            }
            info.setContentDescription(label);
            info.setClickable(true);
            info.setFocusable(true);
            info.setBoundsInParent(rect2);
            info.setBoundsInScreen(rect2);
        }
	}

    @Override
	protected final boolean onPerformActionForVirtualView(final int id, final int action) {
        final Annotatable<?> a = this.findAnnotation(id);
        if (a == null) {
            return false;
        }
        // Only action 16 is handled; any other action returns false.
        if (action == 16) {
            // Simulate a tap at the centre of the annotation.
            final Rect rect = a.getBounds();
            final int centerX = rect.centerX();
            final int centerY = rect.centerY();
            final long now = SystemClock.uptimeMillis();
            // Both events share one timestamp and target the annotation's centre, so the view's
            // own touch handling receives the tap at that spot.
            this.owner.view.dispatchTouchEvent(MotionEvent.obtain(now, now, 0, (float) centerX, (float) centerY, 0));
            this.owner.view.dispatchTouchEvent(MotionEvent.obtain(now, now, 1, (float) centerX, (float) centerY, 0));
            this.sendEventForVirtualView(id, 1);
            return true;
        }
        return false;
	}
}
