/*
 * Combines a fade with a slide over a bounded distance for views that enter or leave a scene. A
 * nested fade transition is kept in step with this one: captures, listeners, cloning and the
 * epicenter callback are all forwarded to it. setSlideEdge picks the slide direction by selecting
 * one of six shared offset calculators and installing a matching SlidePropagation. The distance
 * comes from a TypedValue read from XML, or else from a quarter of the scene root's size. On
 * appear or disappear, a motion animator built from the captured screen position and the fade's
 * animator are played together, or whichever one exists is returned alone.
 */
package com.google.android.apps.improv.transition;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import unnamed.agd;
import unnamed.SlidePropagation;
import unnamed.ahn;
import unnamed.aho;
import unnamed.Transition2;
import unnamed.aib;
import unnamed.aiq;
import unnamed.SlideStartOffset;
import unnamed.RtlSlideStartOffset;
import unnamed.SlideTopOffset;
import unnamed.SlideEndOffset;
import unnamed.RtlSlideEndOffset;
import unnamed.SlideBottomOffset;
import unnamed.SlideTranslation;
import unnamed.TransitionAttributes;
import unnamed.MotionAnimators;

public class FadeAndLimitedSlide extends aiq {
  /**
   * Appearing views slide in while decelerating, and disappearing views slide out while
   * accelerating.
   */
  private static final TimeInterpolator decelerateInterpolator = new DecelerateInterpolator();
  private static final TimeInterpolator accelerateInterpolator = new AccelerateInterpolator();
  private static final String PROPNAME_SCREEN_POSITION =
      "android:fadeAndLimitedSlideTransition:screenPosition";
  /**
   * These calculators are static and shared by all instances; setSlideEdge only points
   * slideCalculator at one of them.
   */
  private static final SlideTranslation leftCalculator = new SlideStartOffset();
  private static final SlideTranslation startCalculator = new RtlSlideStartOffset();
  private static final SlideTranslation topCalculator = new SlideTopOffset();
  private static final SlideTranslation rightCalculator = new SlideEndOffset();
  private static final SlideTranslation endCalculator = new RtlSlideEndOffset();
  private static final SlideTranslation bottomCalculator = new SlideBottomOffset();
  private aiq fade;
  private SlideTranslation slideCalculator;
  /**
   * Only the XML constructor fills this field. A fresh TypedValue has type 0, so an instance built
   * without attributes always uses the quarter-size default distance.
   */
  private TypedValue distanceValue = new TypedValue();

  public FadeAndLimitedSlide() {
    // The default edge is 8388611, the same value the XML constructor falls back to.
    setSlideEdge(8388611);
    fade = new agd();
  }

  public FadeAndLimitedSlide(Context context, AttributeSet attrs) {
    super(context, attrs);
    fade = new agd(context, attrs);
    TypedArray typedArray =
        context.obtainStyledAttributes(attrs, TransitionAttributes.attributeIds);
    // Styled attribute index 4 holds the edge and index 3 holds the distance; the array is
    // recycled only after both reads.
    int i = typedArray.getInt(4, 8388611);
    typedArray.getValue(3, distanceValue);
    setSlideEdge(i);
    typedArray.recycle();
  }

  /**
   * Stores the view's on-screen x and y as a two-element array. onAppear reads it from the end
   * values and onDisappear from the start values, so both capture passes must call this.
   */
  private static final void captureScreenPosition(aib transitionValues) {
    View view = transitionValues.b;
    int[] position = new int[2];
    view.getLocationOnScreen(position);
    transitionValues.a.put(PROPNAME_SCREEN_POSITION, position);
  }

  /**
   * The fade is cloned as well, so the copy does not share a fade instance, or its listeners, with
   * the original.
   */
  public final Transition2 clone() {
    FadeAndLimitedSlide copy = (FadeAndLimitedSlide) super.clone();
    copy.fade = ((aiq) fade.clone());
    return copy;
  }

  /**
   * Registering on both means a listener receives callbacks from the nested fade as well as from
   * this transition.
   */
  public final void addListener(aho listener) {
    fade.addListener(listener);
    super.addListener(listener);
  }

  public final void removeListener(aho listener) {
    fade.removeListener(listener);
    super.removeListener(listener);
  }

  public final float getHorizontalSlideDistance(ViewGroup sceneRoot) {
    float f;
    // Type 5 is read as a dimension in pixels and type 6 as a fraction of the root's width. Any
    // other type gives 25% of the width, so a root 1080 pixels wide slides 270 pixels.
    if (distanceValue.type == 5) {
      f = distanceValue.getDimension(sceneRoot.getResources().getDisplayMetrics());
    } else {
      if (distanceValue.type == 6) {
        f = distanceValue.getFraction(sceneRoot.getWidth(), sceneRoot.getWidth());
      } else f = 0.25F * sceneRoot.getWidth();
    }
    return f;
  }

  /**
   * Follows the same rules as the horizontal case, measured against the root's height.
   */
  public final float getVerticalSlideDistance(ViewGroup sceneRoot) {
    float f;
    if (distanceValue.type == 5) {
      f = distanceValue.getDimension(sceneRoot.getResources().getDisplayMetrics());
    } else {
      if (distanceValue.type == 6) {
        f = distanceValue.getFraction(sceneRoot.getHeight(), sceneRoot.getHeight());
      } else f = 0.25F * sceneRoot.getHeight();
    }
    return f;
  }

  public final void captureStartValues(aib transitionValues) {
    // The base values are captured first, then the fade's, then the screen position, all into the
    // same values object.
    super.captureValues(transitionValues);
    fade.captureStartValues(transitionValues);
    captureScreenPosition(transitionValues);
  }

  public final void captureEndValues(aib transitionValues) {
    super.captureValues(transitionValues);
    fade.captureEndValues(transitionValues);
    captureScreenPosition(transitionValues);
  }

  public final Animator onAppear(ViewGroup sceneRoot, View view,
      aib startValues, aib endValues) {
    Animator animator;
    // The scene root itself is never animated.
    if (sceneRoot == view) {
      animator = null;
    } else {
      int[] position =
          (int[]) endValues.a.get(PROPNAME_SCREEN_POSITION);
      int i = position[0];
      int j = position[1];
      float f1 = view.getTranslationX();
      float f2 = slideCalculator.horizontalOffset(this, sceneRoot, view);
      float f3 = view.getTranslationY();
      float f4 = slideCalculator.verticalOffset(this, sceneRoot, view);
      // The view slides from the offset (f2, f4) back to its current translation (f1, f3),
      // positioned by the end screen position.
      Animator slideAnimator = MotionAnimators.createMotionAnimator(view,
          endValues, i, j,
          f2, f4, f1, f3,
          decelerateInterpolator, this);
      Animator fadeAnimator =
          fade.onAppear(sceneRoot, view, startValues, endValues);
      // Either animator may be null. When both exist they start together in an AnimatorSet;
      // otherwise the non-null one, or null, is returned.
      if (slideAnimator == null) {
        animator = fadeAnimator;
      } else {
        if (fadeAnimator == null) {
          animator = slideAnimator;
        } else {
          AnimatorSet animatorSet = new AnimatorSet();
          animatorSet.play(slideAnimator).with(fadeAnimator);
          animator = animatorSet;
        }
      }
    }
    return animator;
  }

  public final Animator onDisappear(ViewGroup sceneRoot, View view,
      aib startValues, aib endValues) {
    Animator animator;
    if (sceneRoot == view) {
      animator = null;
    } else {
      int[] position =
          (int[]) startValues.a.get(PROPNAME_SCREEN_POSITION);
      int i = position[0];
      int j = position[1];
      float f1 = view.getTranslationX();
      float f2 = slideCalculator.horizontalOffset(this, sceneRoot, view);
      float f3 = view.getTranslationY();
      float f4 = slideCalculator.verticalOffset(this, sceneRoot, view);
      // This is the reverse of onAppear: the view starts at its current translation and moves out
      // to the offset, positioned by the start values.
      Animator slideAnimator = MotionAnimators.createMotionAnimator(view,
          startValues, i, j,
          f1, f3,
          f2, f4,
          accelerateInterpolator, this);
      Animator fadeAnimator =
          fade.onDisappear(sceneRoot, view, startValues, endValues);
      if (slideAnimator == null) {
        animator = fadeAnimator;
      } else { 
          if (fadeAnimator == null) {
            animator = slideAnimator;
          } else {
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(slideAnimator).with(fadeAnimator);
            animator = animatorSet;
          }
      }
    }
    return animator;
  }

  /**
   * Any value other than the six listed throws before the propagation is touched, leaving
   * slideCalculator unchanged.
   */
  public final void setSlideEdge(int edge) {
    switch (edge) {
      default: {
        throw new IllegalArgumentException("Invalid slide direction");
      }
      case 8388611: {
        slideCalculator = startCalculator;
        break;
      }
      case 8388613: {
        slideCalculator = endCalculator;
        break;
      }
      case 3:{
        slideCalculator = leftCalculator;
        break;
      }
      case 5: {
        slideCalculator = rightCalculator;
        break;
      }
      case  48: {
        slideCalculator = topCalculator;
        break;
      }
      case  80: {
        slideCalculator = bottomCalculator;
        break;
      }
    } 
    // Each call installs a new propagation carrying the same edge, so the propagation's slide edge
    // always matches slideCalculator.
    SlidePropagation  propagation = new SlidePropagation();
    propagation.slideEdge = edge;
    setPropagation(propagation);
  }

  /**
   * The callback is set on the fade and also stored in the inherited field, so both parts use the
   * same epicenter.
   */
  public final void setEpicenterCallback(ahn callback) {
    fade.setEpicenterCallback(callback);
    epicenterCallback = callback;
  }
}
