/*
 * Holds what is needed to report a failed link action: a weak reference to the activity, the
 * action type and the resource name. showToast shows a short error-opening-link toast and is
 * skipped once the activity is gone.
 */
package unnamed;

import android.widget.Toast;

import java.lang.ref.WeakReference;

final class ErrorToast {

    public final WeakReference<AuthenticationActivity> activity;
    public final int kind;
    public final String resourceName;

    public ErrorToast(WeakReference<AuthenticationActivity> activity, int kind, String resourceName) {
        this.activity = activity;
        this.kind = kind;
        this.resourceName = resourceName;
    }

    final void showToast() {
        AuthenticationActivity activity = this.activity.get();
        if (activity != null) {
            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(activity, R.string.error_opening_link, 0).show();
        }
    }
}
