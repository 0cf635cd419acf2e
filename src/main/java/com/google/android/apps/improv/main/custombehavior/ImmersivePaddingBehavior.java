/*
 * Keeps a CoordinatorLayout child's top padding in step with an AppBarLayout it depends on: each
 * time the app bar changes, onDependentViewChanged pads the child by the bar's height plus the
 * value that the bar's behavior returns from N().
 */
package com.google.android.apps.improv.main.custombehavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import unnamed.BehaviorLayoutParams;
import unnamed.ResourceUtils2;

public class ImmersivePaddingBehavior extends ResourceUtils2 {

  /**
   * Constructor used when inflating {@link ImmersivePaddingBehavior} from layout.
   *
   * @param context The {@link Context}.
   * @param attrs The {@link AttributeSet}.
   */
  public ImmersivePaddingBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ImmersivePaddingBehavior() {
    super();
  }

  @Override
  public final boolean layoutDependsOn(View child, View dependency) {
    return dependency instanceof AppBarLayout;
  }

  @Override
  public final void onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
    BehaviorLayoutParams params = (BehaviorLayoutParams) dependency.getLayoutParams();
    ResourceUtils2 behavior = params.behavior;
    if (behavior instanceof AppBarLayout.Behavior) {
      AppBarLayout.Behavior appBarBehavior = (AppBarLayout.Behavior) behavior;
      // Example: a 200-pixel bar whose N() returns -50 gives 150 pixels of top padding; nothing
      // changes when the bar's behavior is not an AppBarLayout.Behavior.
      int childOffset = appBarBehavior.N();
      int paddingTop = dependency.getHeight() + childOffset;
      if (child != null) {
        child.setPadding(0, paddingTop, 0, 0);
        child.requestLayout();
      }
    }
  }
}
