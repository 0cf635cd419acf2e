/*
 * Responds to the end of a file thumbnail load. Both success and failure schedule the fragment's
 * scroll action, so it runs whether or not the image arrives. A failure is also logged under the
 * fragment's tag.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.Log;

final class FileCellThumbnailLoadListener implements ImageLoadCallback {
    final FileCellViewHolder holder;

    @Override
    public final boolean onResourceReady(Object obj, int i) {
        Drawable drawable = (Drawable) obj;
        this.holder.fragment.scheduleScrollAction();
        return false;
    }

    @Override
    public final boolean onLoadFailed(ImageLoadError imageLoadError) {
        Log.w(CollectionHomeFragment.logTag, "Error loading file thumbnail", imageLoadError);
        this.holder.fragment.scheduleScrollAction();
        return false;
    }

    public FileCellThumbnailLoadListener(FileCellViewHolder holder) {
        this.holder = holder;
    }
}
