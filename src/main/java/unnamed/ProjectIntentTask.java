/*
 * Handles one project broadcast on the receiver's handler thread. An intent without the
 * element-name extra is only logged as an error. With the extra present, only the REFRESH_PROJECTS
 * action reaches the listener's refreshProjects. Every other action, including DELETE_PROJECT, is
 * dropped.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;

final class ProjectIntentTask implements Runnable {
    final ProjectBroadcastReceiver receiver;
    final Intent intent;

    @Override
    public final void run() {
        if (intent.getStringExtra("com.google.android.apps.improv.extra.IMPROV_ELEMENT_NAME") != null) {
            // Any action other than REFRESH_PROJECTS returns here. A null action also returns,
            // since both equals calls are made on the string constants.
            if ("com.google.android.apps.improv.action.DELETE_PROJECT".equals(intent.getAction()) || !"com.google.android.apps.improv.action.REFRESH_PROJECTS".equals(intent.getAction())) {
                return;
            }
            this.receiver.listener.refreshProjects();
            return;
        }
        Log.e(ProjectBroadcastReceiver.TAG, "Expected a project in the intent's extra");
    }

    public ProjectIntentTask(ProjectBroadcastReceiver projectBroadcastReceiver, Intent intent) {
        this.receiver = projectBroadcastReceiver;
        this.intent = intent;
    }
}
