/*
 * Receives project broadcasts and defers each one to a ProjectIntentTask. The constructor passes
 * UiUtil.isMainThread() to hwi.e, and creates its Handler on the constructing thread's looper.
 * onReceive only posts the task, so intent handling and the listener call run later on that
 * handler's thread rather than inside onReceive.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

public final class ProjectBroadcastReceiver extends BroadcastReceiver {

    public static final String TAG = ProjectBroadcastReceiver.class.getSimpleName();
    public final FragmentHost listener;
    private final Handler handler;


    public ProjectBroadcastReceiver(FragmentHost listener) {
        hwi.e(UiUtil.isMainThread(), "A Project broadcast receiver was called from a non-UI thread");
        this.listener = listener;
        this.handler = new Handler();
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A new task is posted per broadcast, so several broadcasts are handled one after another
        // in posting order.
        this.handler.post(new ProjectIntentTask(this, intent));
    }
}
