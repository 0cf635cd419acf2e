/*
 * Receives the wrapper made for a newly created collection and opens the upload dialog for it. A
 * failure shows a short toast (0 is Toast.LENGTH_SHORT), and completion does nothing.
 */
package unnamed;

import android.widget.Toast;

final class UploadResultSubscriber extends BaseAsyncTask {
    final CollectionSelectionFragment fragment;

    @Override
    public final void onError(Throwable cause) {
        Toast.makeText(this.fragment.requireContext(), R.string.error_uploading, 0).show();
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onNext(Object obj) {
        FileWrapper item = (FileWrapper) obj;
        this.fragment.openCollectionSelection(item);
    }

    public UploadResultSubscriber(CollectionSelectionFragment aFragment) {
        this.fragment = aFragment;
    }
}
