/*
 * Shows the feedback_sent snackbar anchored on the first child of the activity's content view. It
 * does nothing when the content view is missing or has no children.
 */
package unnamed;

import android.view.ViewGroup;

public final class ContentSnackbarTask implements Runnable {
    private final AuthenticationActivity activity;

    @Override
    public final void run() {
        ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content);
        if (root == null || root.getChildCount() == 0) {
            return;
        }
        SnackbarFactory.make(root.getChildAt(0), R.string.feedback_sent, -1).show();
    }

    public ContentSnackbarTask(AuthenticationActivity activity){
        this.activity = activity;
    }
}
