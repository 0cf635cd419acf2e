package unnamed;

import android.util.Log;

/**
 * Receives the outcome of a visitProject notification for one project; failures are logged with
 * the project's name under ProjectHomeFragment's tag.
 */
final class VisitProjectCallback extends BaseAsyncTask {
    final Project2 project;

    @Override
    public final void onComplete() {
        String tag = ProjectHomeFragment.TAG;
        String formatted = String.valueOf(this.project.name);
        if (formatted.length() != 0) {
            "Sent a visitProject notification for ".concat(formatted);
            return;
        }
        new String("Sent a visitProject notification for ");
    }

    @Override
    public final void onFailure(Throwable e) {
        String tag = ProjectHomeFragment.TAG;
        String formatted = String.valueOf(this.project.name);
        // String.valueOf turns a null name into "null", so the log message still ends with a
        // value.
        Log.e(tag, formatted.length() != 0 ? "Failed sending visitProject notification for ".concat(formatted)
                : new String("Failed sending visitProject notification for "), e);
    }

    @Override
    public final void onSuccess(Object object) {
        FileList files = (FileList) object;
    }

    public VisitProjectCallback(Project2 project) {
        this.project = project;
    }

}
