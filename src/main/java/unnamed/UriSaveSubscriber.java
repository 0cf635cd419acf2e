/*
 * Collects the local URIs for UploadDialogFragment.onStart and adds one progress step per URI.
 * Completion fills the bar and returns the list. An error logs, shows a toast and returns only
 * what was saved so far, for example 2 of 5 files.
 */
package unnamed;

import android.net.Uri;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.util.ArrayList;

final class UriSaveSubscriber extends BaseAsyncTask {
    public UriSaveSubscriber(UploadDialogFragment owner) {
        this.owner = owner;
    }

    final UploadDialogFragment owner;
    private final ArrayList<Uri> savedUris = new ArrayList();

    @Override
    public final void onComplete() {
        ProgressBar progressBar = owner.progressBar;
        progressBar.setProgress(progressBar.getMax());
        owner.finishWithUris(savedUris);
    }

    @Override
    public final void onError(Throwable error) {
        Log.e(UploadDialogFragment.TAG, "Error while saving Uris locally", error);
        Toast.makeText(owner.requireContext(), R.string.error_saving_files, 0).show();
        owner.finishWithUris(savedUris);
    }

    @Override
    public final void onNext(Object value) {
        Uri uri = (Uri) value;

        // Each step is made under progressLock, so each one adds exactly one to the current value.
        synchronized (owner.progressLock) {
            ProgressBar progressBar = owner.progressBar;
            progressBar.setProgress(progressBar.getProgress() + 1);
        }

        savedUris.add(uri);
    }
}
