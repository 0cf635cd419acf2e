/*
 * Receives the file produced after a new project is named in ProjectSelectionFragment. The file is
 * stored on the fragment, so a later permission grant can reopen the upload dialog, and the dialog
 * opens at once. Failure only shows a toast.
 */
package unnamed;

import android.widget.Toast;

final class ProjectSelectSubscriber extends BaseAsyncTask {
    public ProjectSelectSubscriber(ProjectSelectionFragment outer) {
        this.outer = outer;
    }

    final ProjectSelectionFragment outer;

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable error) {
        Toast.makeText(outer.requireContext(), R.string.error_creating_project, 0).show();
    }

    @Override
    public final void onNext(Object value) {
        FileWrapper file = (FileWrapper) value;
        ProjectSelectionFragment outer = this.outer;
        outer.file = file;
        outer.showDetail(file);
    }
}
