/*
 * Handles the result of an upload task for the collection fragment: a failure is logged and shown
 * as a short toast, and on completion any pending photo URI is deleted from its content provider
 * and cleared.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

final class CollectionUploadCallback extends BaseAsyncTask {
    final CollectionHomeFragment fragment;

    @Override
    public final void onComplete() {
        CollectionHomeFragment fragment = this.fragment;
        if (fragment.photoUri != null) {
            fragment.requireContext().getContentResolver().delete(this.fragment.photoUri, null, null);
            // Cleared so a later completion does not try to delete the same URI again.
            this.fragment.photoUri = null;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        EntryMessage collection = (EntryMessage) obj;
    }

    @Override
    public final void onFailure(Throwable th) {
        Log.e(CollectionHomeFragment.logTag, "Error uploading", th);
        Toast.makeText(this.fragment.requireContext(), R.string.data_operation_error, 0).show();
    }

    public CollectionUploadCallback(CollectionHomeFragment fragment) {
        this.fragment = fragment;
    }
}
