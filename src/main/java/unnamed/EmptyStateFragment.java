/*
 * Base for fragments that swap their scrolling content for an empty panel or an error panel.
 * Subclasses supply the content view plus the empty text and icon. updateEmptyState fills either
 * the status container (plain empty state) or the empty container (when loadFailed is set), fades
 * it in or out with a delayed transition on the content view, then expands the app bar and turns
 * off nested scrolling while empty. setEmptyState is the same call with no error.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class EmptyStateFragment extends BaseProjectFragment implements RetryHandler {
  private boolean showingEmpty;
  /**
   * Set from outside this class; while true, updateEmptyState builds the error panel instead of
   * the subclass's empty text and icon.
   */
  public final AtomicBoolean loadFailed = new AtomicBoolean();

  protected abstract View getContentView();

  protected abstract int getEmptyTextRes();

  protected abstract int getEmptyIconRes();

  public final void setEmptyState(View rootContainer, boolean isEmpty) {
    updateEmptyState(rootContainer, isEmpty, null);
  }

  /**
   * A null rootContainer leaves no target, so only a warning is logged. Example with loadFailed
   * false and isEmpty true: the empty container is hidden, the status container gets the subclass
   * text and icon, and it becomes visible.
   */
  public final void updateEmptyState(View rootContainer, boolean isEmpty, Throwable error) {
    this.showingEmpty = isEmpty;
    View targetView = null;
    if (rootContainer != null) {
      targetView = rootContainer.findViewById(R.id.empty_container);
      View statusContainer = rootContainer.findViewById(R.id.status_container);
      // While loadFailed is set, the empty container shows text and a button chosen by error type.
      // Retryable and fatal errors reload user data, and any other error retries. Otherwise the
      // status container shows the subclass's empty text and icon.
      if (this.loadFailed.get()) {
        statusContainer.setVisibility(View.GONE);
        if (targetView != null) {
          TextView message = targetView.findViewById(R.id.empty_text);
          Button button = targetView.findViewById(R.id.button);
          if (isRetryable(error)) {
            message.setText(R.string.error_organization_not_found);
            button.setText(R.string.switch_account);
            button.setOnClickListener(new MainActivityClickListener(this, null));
          } else if (isFatal(error)) {
            message.setText(R.string.error_service_disabled);
            button.setText(R.string.switch_account);
            button.setOnClickListener(new MainActivityClickListener(this));
          } else {
            message.setText(R.string.error_generic);
            button.setText(R.string.empty_state_retry);
            button.setOnClickListener(new RetryClickListener(this));
          }
        }
      } else if (statusContainer == null) {
        // Without a status container there is nothing to show, so the check below logs and
        // returns.
        targetView = null;
      } else {
        if (targetView != null) {
          targetView.setVisibility(View.GONE);
        }
        TextView text = statusContainer.findViewById(R.id.text_status);
        int emptyTextRes = getEmptyTextRes();
        text.setText(emptyTextRes);
        ImageView icon = statusContainer.findViewById(R.id.text_status_icon);
        icon.setImageResource(getEmptyIconRes());
        targetView = statusContainer;
      }
    }

    if (targetView == null) {
      String tag = TAG;
      Log.w(tag, "Unable to set an empty state for a layout without a status container.");
      return;
    }
    // The content view must be a ViewGroup, because it is the root of the delayed transition that
    // animates the visibility change.
    View contentView = getContentView();
    if (contentView == null) {
      String tag = TAG;
      Log.w(tag, "Unable to set an empty state before the Fragment was created.");
      return;
    }
    android.transition.TransitionManager.beginDelayedTransition((ViewGroup) contentView);
    if (isEmpty) {
      targetView.setVisibility(View.VISIBLE);
    } else {
      targetView.setVisibility(View.GONE);
    }
    // Both app-bar steps need a host activity and a content view. While empty, the app bar is
    // expanded and nested scrolling on the content is turned off; it is turned back on once
    // content shows.
    HostActivity hostActivity = getActivity();
    View contentView2 = getContentView();
    if (hostActivity != null && contentView2 != null) {
      if (this.showingEmpty) {
        AppBarLayout appBarLayout = hostActivity.findViewById(R.id.appbar);
        ActionBarTitleHelper.setAppBarExpanded(appBarLayout, true, true);
        contentView2.setNestedScrollingEnabled(false);
      } else {
        contentView2.setNestedScrollingEnabled(true);
      }
    }
  }

  private static final String TAG = EmptyStateFragment.class.getSimpleName();
}
