/*
 * Shows prototype artboards as full-screen images with tappable hotspot overlays, using two
 * alternating slots of scroll view, image view and annotation overlay. showArtboardInternal
 * advances currentIndex to the other slot, loads the artboard image into it through a
 * PrototypeImageTarget that is given both the outgoing and incoming views, and registers a
 * pre-draw listener when the artboard has hotspot layers. toMatrix gives the overlays the vertical
 * offset of the visible image, and startHotspotAnimations briefly flashes the hotspots of the
 * current page. The lifecycle callbacks do nothing.
 */
package com.google.android.apps.improv.main.fragment.prototype;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Size;
import android.util.SizeF;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.google.android.apps.improv.R;
import com.google.android.apps.improv.main.annotation.AnnotationsLayerDrawable;

import java.util.ArrayDeque;
import java.util.List;

import unnamed.AnnotationOverlay;
import unnamed.Artboard;
import unnamed.ClearAnimatingListener;
import unnamed.Container2;
import unnamed.ComponentProvider;
import unnamed.HotspotPreDrawListener;
import unnamed.IdentityMatrix;
import unnamed.ImageLoader;
import unnamed.ImageSizer;
import unnamed.ImageUtils;
import unnamed.ImmutableList2;
import unnamed.ImmutableSet;
import unnamed.ItemKind;
import unnamed.MatrixProvider;
import unnamed.Prototype;
import unnamed.PrototypeAnimations;
import unnamed.PrototypeCallbacks;
import unnamed.PrototypeImageTarget;
import unnamed.PrototypeIndex;
import unnamed.PrototypeTask;
import unnamed.ResourceUtils2;

/** Minimum effort prototype viewer */
public class PrototypeView extends FrameLayout
    implements MatrixProvider, PrototypeCallbacks {

  /**
   * Must be set before showArtboardInternal receives a non-null artboard, because that method
   * reads its image map and its layers-by-artboard map.
   */
  public PrototypeIndex artboardSet;
  /**
   * Index of the slot now on screen in scrollViews, imageViews and layerDrawables; it starts at 0
   * and alternates 0, 1, 0 because it is taken modulo the two-element array length.
   */
  public int currentIndex;
  public PrototypeAnimations pageState;
  public Artboard artboard;

  /** Loads the artboard images. */
  private ImageLoader imageLoader;

  /** 2-valued array of scroll views. These views switch usage on navigation. */
  private ScrollView[] scrollViews;

  /** 2-valued array of image views. These views switch usage on navigation. */
  private ImageView[] imageViews;

  /**
   * 2-valued array of annotation overlays. These switch usage on navigation.
   */
  public AnnotationOverlay[] layerDrawables;

  /**
   * Queued points.
   */
  public ArrayDeque<Point> pendingPoints;

  public PrototypeView(Context context) {
    super(context);
    initViews();
  }

  public PrototypeView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public PrototypeView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initViews();
  }

  private final void initViews() {
    inflate(getContext(), R.layout.prototype, this);
    scrollViews = new ScrollView[] {
        (ScrollView) findViewById(R.id.prototype_scrollA),
        (ScrollView) findViewById(R.id.prototype_scrollB),
    };

    // Both arrays are sized from scrollViews, so index i names the same slot in all three arrays.
    imageViews = new ImageView[scrollViews.length];
    layerDrawables = new AnnotationOverlay[scrollViews.length];

    for (int i = 0; i < scrollViews.length; i++) {
      ScrollView v = scrollViews[i];
      imageViews[i] = (ImageView) v.findViewById(R.id.prototype_image);
      layerDrawables[i] = new AnnotationOverlay(
          v, v.findViewById(R.id.prototype_fragment_container), this);
      // Each overlay is limited to prototype hotspot items.
      layerDrawables[i].setEnabledTypes(
          ImmutableSet.of(ItemKind.PROTOTYPE_HOTSPOT));
    }

    imageLoader = ComponentProvider.imageLoaderFor(getContext());
    pageState = new PrototypeAnimations();
    pendingPoints = new ArrayDeque<>();
  }

  @Override
  public final void onStart() {
    // No-op.
  }

  @Override
  public final void onResume() {
    // No-op.
  }

  @Override
  public final void onPause() {
    // No-op.
  }

  @Override
  public final void onStop() {
    // No-op.
  }

  @Override
  public final void onDestroy() {
    // No-op.
  }

  @Override
  public final void scheduleRefresh() {
    // Posting defers the refresh to the view's message queue instead of running it inside the
    // current call.
    post(new PrototypeTask(this, null));
  }

  @Override
  public final Matrix toMatrix() {
    Rect localVisibleRect = new Rect();
    imageViews[currentIndex].getLocalVisibleRect(localVisibleRect);
    // A top of 0 means the image is not scrolled, so the shared identity matrix is returned and no
    // new Matrix is allocated.
    if (localVisibleRect.top == 0) {
      return IdentityMatrix.getInstance();
    }

    Matrix matrix = new Matrix();
    // Example: after scrolling the image 120 pixels, the visible rect's top is 120 and the matrix
    // translates by (0, 120).
    matrix.postTranslate(0, localVisibleRect.top);
    return matrix;
  }

  public final void startHotspotAnimations() {
    int color = ResourceUtils2.getColor(getContext(), R.color.hotspot_overlay);
    AnnotationOverlay currentPage = getCurrentPage();
    int maxAlpha = Math.min(Color.alpha(color), 0xFF);
    for (int i = 0; i < currentPage.visibleLayers.size(); i++) {
      AnnotationsLayerDrawable drawable = currentPage.visibleLayers.valueAt(i);
      // Skip drawables that are already animating.
      if (drawable.animator == null && !drawable.pendingAnimation.getAndSet(true)) {
        // The "layersAlpha" property drives setLayersAlpha, fading the hotspot layers in for 108
        // ms and then out for 216 ms, run in sequence by the AnimatorSet.
        ObjectAnimator fadeIn = ObjectAnimator.ofInt(drawable, "layersAlpha", 0, maxAlpha);
        fadeIn.setInterpolator(new LinearInterpolator());
        fadeIn.setDuration(108L);
        ObjectAnimator fadeOut = ObjectAnimator.ofInt(drawable, "layersAlpha", maxAlpha, 0);
        fadeOut.setInterpolator(new LinearInterpolator());
        fadeOut.setDuration(216L);
        AnimatorSet set = new AnimatorSet();
        set.addListener(new ClearAnimatingListener(drawable));
        set.playSequentially(fadeIn, fadeOut);
        set.start();
      }
    }
  }

  public final void showArtboard(Artboard artboard, Animation animation1,
      Animation animation2, boolean forward) {
    // Forward navigation selects transition type 3 and backward navigation selects type 2.
    showArtboardInternal(artboard, animation1, animation2, forward ? 3 : 2);
  }

  public final AnnotationOverlay getCurrentPage() {
    return layerDrawables[currentIndex];
  }

  public final void showArtboardInternal(Artboard target, Animation animation1,
      Animation animation2, int transitionAnimationType) {
    // The artboard and both animations are stored even when the target is null, before the null
    // check returns.
    artboard = target;
    this.pageState.firstAnimation = animation1;
    this.pageState.secondAnimation = animation2;
    if (target == null) {
      Log.w(PrototypeView.class.getSimpleName(), "Artboard was null");
      return;
    }

    String source = (String) artboardSet.prototype.imageMap.get(target.fileName);
    ScrollView current = scrollViews[currentIndex];

    // The incoming slot is computed before currentIndex advances, so current and current1 still
    // name the outgoing slot.
    ScrollView nextView = scrollViews[(currentIndex + 1) % scrollViews.length];
    ImageView current1 = imageViews[currentIndex];

    ImageView target1 = imageViews[(currentIndex + 1) % scrollViews.length];
    target1.setVisibility(View.VISIBLE);
    currentIndex = (currentIndex + 1) % scrollViews.length;

    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
    // Fits the artboard into the size of the screen.
    Size canvaseSize = new Size(displayMetrics.widthPixels, displayMetrics.heightPixels);
    Size targetSize = ImageSizer.computeTargetSize(
        canvaseSize, new SizeF(target.bounds.width, target.bounds.height));

    imageLoader.load(ImageUtils.toImageModel(source))
        .into(new PrototypeImageTarget(
            this, targetSize.getWidth(), targetSize.getHeight(), target1,
            transitionAnimationType, current1, nextView, current));

    List<Container2> found = artboardSet.layersByArtboard.get(target.sourceId);
    List<Container2> layers;
    if (found != null) {
      // Artboards with no entry get an empty list, and the method returns before adding a pre-draw
      // listener.
      layers = ImmutableList2.copyOf(found);
    } else {
      layers = ImmutableList2.of();
    }
    if (layers.isEmpty()) {
      return;
    }

    ViewTreeObserver observer = target1.getViewTreeObserver();
    observer.addOnPreDrawListener(new HotspotPreDrawListener(this, target1, layers, target));
  }

  @Override
  protected final void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // The refresh is posted only when an artboard has already been shown, so that the layout can
    // be redone for the new size.
    if (artboard != null) {
      post(new PrototypeTask(this));
    }
  }
}
