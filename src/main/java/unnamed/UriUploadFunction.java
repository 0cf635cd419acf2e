/*
 * Uploads each scaled image uri on its own with compression on, into the fragment's current file
 * from getFileInfo, or into a new file when that returns null.
 */
package unnamed;

import android.net.Uri;

final class UriUploadFunction implements FlowFunction {
    private final GalleryUploader uploader;

    private final BaseProjectFragment fragment;

    @Override
    public final Object apply(Object arg) {
        GalleryUploader uploader = this.uploader;
        BaseProjectFragment fragment = this.fragment;
        Uri uri = (Uri) arg;
        return uploader.upload(new Uri[]{uri}, fragment.project, fragment.getFileInfo(), true);
    }

    UriUploadFunction(GalleryUploader uploader, BaseProjectFragment fragment) {
        this.uploader = uploader;
        this.fragment = fragment;
    }
}
