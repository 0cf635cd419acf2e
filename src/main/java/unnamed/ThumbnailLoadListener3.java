package unnamed;

import android.graphics.drawable.Drawable;
import android.util.Log;

final class ThumbnailLoadListener3 implements ImageLoadCallback {
    final ItemViewHolder2 holder;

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

    public ThumbnailLoadListener3(ItemViewHolder2 holder) {
        this.holder = holder;
    }
}
