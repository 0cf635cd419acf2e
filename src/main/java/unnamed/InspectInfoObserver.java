/*
 * Receives the converted tile list on the main thread and sets it as the gallery view's Group
 * annotations. Errors and completion do nothing here.
 */
package unnamed;

import java.util.List;

final class InspectInfoObserver extends BaseAsyncTask {
    final ImagePreviewFragment fragment;

    public InspectInfoObserver(ImagePreviewFragment imagePreviewFragment) {
        super();
        this.fragment = imagePreviewFragment;
    }

    @Override
    public final void onError(Throwable th) {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onNext(Object obj) {
        // Each emission replaces the whole Group set with the list it carries.
        this.fragment.galleryView.setAnnotations((List) obj, Group.class);
    }
}
