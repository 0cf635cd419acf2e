package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Objects;

/** Key class to hold a reference to a view along with its transitionId. */
public final class ViewNameKey {
  public final WeakReference<View> viewRef;
  public final String name;

  /**
   * Both arguments are checked for null before the view's transition name is set.
   */
  public ViewNameKey(View view, String transitionId) {
    // Fast fail.
    this.viewRef = new WeakReference<>(Objects.requireNonNull(view));
    this.name = Objects.requireNonNull(transitionId);

    // Set the view's transition name.
    AccessibilityCompat.setTransitionName(view, transitionId);
  }

  @Override
  public boolean equals(Object other) {
    // Two keys are equal when their names match, whatever view each one holds.
    if (!(other instanceof ViewNameKey)) {
      return false;
    }

    ViewNameKey that = (ViewNameKey) other;
    // Two ViewNameKeys are equal if their transitionId matches.
    return ObjectUtils.equal(this.name, that.name);
  }

  @Override
  public int hashCode() {
    // Uses only the name, to stay consistent with equals.
    return name.hashCode() * 31;
  }
}
