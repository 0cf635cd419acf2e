/*
 * Listens to the fragment's full-resolution image request. On failure it hands the root view to
 * the activity's attach listener and logs the error. On success it stops the load timer under the
 * remote or the cached trace, chosen from the data source code. Both callbacks return false.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.Log;

final class HighResRequestListener implements ImageLoadCallback {
    final ImagePreviewFragment fragment;
    final TimerMetric timer;

    @Override
    public final boolean onLoadFailed(ImageLoadError glideException) {
        // This sends the same root-view notification that animateToPreview sends, so the activity
        // is also told when the image fails.
        ViewAttachListener viewAttachListener = this.fragment.activity;
        if (viewAttachListener != null) {
            viewAttachListener.onViewAttached(this.fragment.rootView);
        }
        Log.e(ImagePreviewFragment.TAG, "Error loading high res image.", glideException);
        return false;
    }

    @Override
    public final boolean onResourceReady(Object obj, int dataSource) {
        Drawable drawable = (Drawable) obj;
        Tag tag = null;
        // Source 2 maps to the remote trace, and 3 and 4 map to the cached trace. Any other source
        // leaves the tag null, so no timer is stopped here.
        switch (dataSource) {
            case 2:
                tag = ResourceReadyTraces.REMOTE_LOAD_TRACE;
                break;
            case 3:
            case 4:
                tag = ResourceReadyTraces.CACHED_LOAD_TRACE;
                break;
            default:
                tag = null;
                break;
        }
        if (tag != null) {
            this.fragment.stopTimerForEvent(tag, this.timer);
        }
        return false;
    }

    public HighResRequestListener(ImagePreviewFragment imagePreviewFragment, TimerMetric timerMetric) {
        this.fragment = imagePreviewFragment;
        this.timer = timerMetric;
    }
}
