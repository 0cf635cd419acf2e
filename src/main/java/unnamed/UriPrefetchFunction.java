/*
 * Maps each upload URI to the result of ImageFiles.scaleImageAsync in the dialog's cache
 * directory. requireContext throws if the dialog is no longer attached.
 */
package unnamed;

import android.net.Uri;

import java.io.File;

final class UriPrefetchFunction implements Function2 {
    public UriPrefetchFunction(UploadDialogFragment owner, File cacheDir) {
        this.owner = owner;
        this.cacheDir = cacheDir;
    }

    final UploadDialogFragment owner;
    final File cacheDir;

    @Override
    public final Object apply(Object value) {
        Uri uri = (Uri) value;
        return ImageFiles.scaleImageAsync(owner.requireContext(), uri, cacheDir, false);
    }
}
