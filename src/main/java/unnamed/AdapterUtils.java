package unnamed;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Helper methods for RecyclerViews and Adapters. */
public class AdapterUtils {

  /** Returns whether an accessibility service should announce viewholders. */
  public static boolean isAccessibilityEnabled(Context context) {
    AccessibilityManager manager =
        (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    // No manager counts as no announcing service.
    if (manager == null) {
      return false;
    }

    // Only spoken-feedback services count.
    List<AccessibilityServiceInfo> announcingServices =
        manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN);
    return announcingServices != null && !announcingServices.isEmpty();
  }

  /**
   * Attaches the given adapter to the given RecyclerView while the RecyclerView is attached to a
   * window, and detaches it again when the RecyclerView leaves the window.
   */
  public static <T extends RecyclerView.ViewHolder> void attachAdapterOnAttach(
      RecyclerView view, RecyclerView.Adapter<T> adapter) {
    View.OnAttachStateChangeListener listener = new AdapterAttachListener(view, adapter);
    // A view already attached gets the adapter now, because the listener fires only on later
    // changes.
    if (AccessibilityCompat.isAttachedToWindow(view)) {
      listener.onViewAttachedToWindow(view);
    }
    view.addOnAttachStateChangeListener(listener);
  }

  /**
   * Returns the only account in {@code newAccountsMap} that is missing from {@code
   * existingAccountsMap}, if exactly one was added during a recent detach; null otherwise.
   */
  public static <AccountT> AccountT findAddedAccount(
      Map<String, AccountT> existingAccountsMap, Map<String, AccountT> newAccountsMap) {
    DetachTimestamp detachTimestamp = DetachTimestamp.INSTANCE;
    // Recent means still paused, or paused under 5000 ms ago; -1 means no pause was recorded. For
    // example, paused at 10000 with now at 14000 counts as recent.
    boolean wasRecentlyDetached =
        detachTimestamp.paused
            || (detachTimestamp.pausedAtMillis != -1L
                && SystemClock.elapsedRealtime() - detachTimestamp.pausedAtMillis < 5000L);

    // Requires exactly one more account than before, for example 2 existing and 3 new.
    if (wasRecentlyDetached && newAccountsMap.size() == existingAccountsMap.size() + 1) {
      Map<String, AccountT> accountsMapWithRemovedExistingAccounts = new HashMap<>(newAccountsMap);
      accountsMapWithRemovedExistingAccounts.keySet().removeAll(existingAccountsMap.keySet());

      // A swapped key leaves two entries and returns null. For example, {a,b} to {a,c,d} leaves c
      // and d.
      if (accountsMapWithRemovedExistingAccounts.size() == 1) {
        return (AccountT)
            ValueFormatter.getOnlyElement(accountsMapWithRemovedExistingAccounts.values());
      }
    }
    return null;
  }

  /**
   * Empty hooks, so subclasses override only the ones they need.
   */
  public void onData(Object data) {}

  @Deprecated
  public void onUpdate(CollectionUtils collection) {}

  public void onReset() {}

  /** The accounts models call the hooks by these names. */
  public final void onSelectedAccountChanged(Object account) {
    onData(account);
  }

  public final void onAvailableAccountsChanged(ImmutableList accounts) {
    onUpdate(accounts);
  }

  public void onLoaded() {}
}
