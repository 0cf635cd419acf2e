/*
 * Runs once, on the first pre-draw after onCreateView, to size the preview. It reads the root view
 * and the stored image bounds, picks a reduced decode size and zoom levels, then shows the grid
 * thumbnail and requests the full image. If the project or the file info is missing while a
 * context exists, it shows a long error toast instead.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import com.google.android.apps.improv.main.widget.GalleryImageView;

final class PreDrawSizer implements ViewTreeObserver.OnPreDrawListener {
    final ImagePreviewFragment fragment;

    @Override
    public final boolean onPreDraw() {
        int noBounds;
        GalleryImageView galleryImageView = this.fragment.galleryView;
        if (galleryImageView != null) {
            ViewTreeObserver viewTreeObserver = galleryImageView.getViewTreeObserver();
            // Removing from a dead observer would throw, so a dead observer is left alone.
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.removeOnPreDrawListener(this);
            }
            ImagePreviewFragment imagePreviewFragment = this.fragment;
            EntryMessage fileInfo = imagePreviewFragment.getFileInfo();
            // With no context no toast is possible. The body then runs, but it still needs file
            // info, a root view and a thumbnail URL.
            if ((imagePreviewFragment.getProject() != null && fileInfo != null) || imagePreviewFragment.getContext() == null) {
                if (imagePreviewFragment.rootView != null && fileInfo != null && !fileInfo.thumbnailUrl.isEmpty()) {
                    // Clamped to at least 1 so the ratio below never divides by zero, for example
                    // when the root reports 0 before layout.
                    int height = Math.max(1, imagePreviewFragment.rootView.getHeight());
                    int width = Math.max(1, imagePreviewFragment.rootView.getWidth());
                    BoundsMessage boundsMessage = fileInfo.bounds;
                    if (boundsMessage == null) {
                        boundsMessage = BoundsMessage.DEFAULT_INSTANCE;
                    }
                    // With 0 by 0 bounds, the root dimensions are used as the image size.
                    if (boundsMessage.width == 0 && boundsMessage.height == 0) {
                        noBounds = 1;
                    } else {
                        noBounds = 0;
                    }
                    // Swap the stored bounds when their orientation disagrees with the preview bitmap.
                    if (!(noBounds != 0 || imagePreviewFragment.previewBitmap == null || (imagePreviewFragment.previewBitmap.getHeight() > imagePreviewFragment.previewBitmap.getWidth()) == (boundsMessage.height > boundsMessage.width))) {
                        MessageBuilder builder = BoundsMessage.DEFAULT_INSTANCE.newBuilder();
                        int boundsWidth = boundsMessage.width;
                        // The builder's built flag must be cleared, by copying, before its
                        // instance is edited.
                        if (builder.isBuilt) {
                            builder.copyOnWriteInternal();
                            builder.isBuilt = false;
                        }
                        BoundsMessage swapped = (BoundsMessage) builder.instance;
                        // For example, bounds 4000 wide by 3000 high with a portrait thumbnail
                        // become 3000 wide by 4000 high.
                        swapped.height = boundsWidth;
                        swapped.width = boundsMessage.height;
                        boundsMessage = (BoundsMessage) builder.build();
                    }
                    int imageHeight = noBounds != 0 ? height : Math.max(1, boundsMessage.height);
                    int imageWidth = noBounds != 0 ? width : Math.max(1, boundsMessage.width);
                    // Lets the decode be up to 1.5 times the root in each axis. Example: root 1000
                    // by 2000 and image 6000 by 3000 give min(1500/6000, 3000/3000) = 0.25, so the
                    // decode is 1500 by 750. A ratio of 1 or more keeps the full size.
                    double ratio = Math.min((width * 1.5f) / ((float) imageWidth), (height * 1.5f) / ((float) imageHeight));
                    int scaledWidth = imageWidth;
                    if (ratio < 1.0d) {
                        double d = (double) imageWidth;
                        Double.isNaN(d);
                        Double.isNaN(ratio);
                        scaledWidth = (int) Math.ceil(d * ratio);
                    }
                    int scaledHeight = imageHeight;
                    if (ratio < 1.0d) {
                        double d = (double) imageHeight;
                        Double.isNaN(d);
                        Double.isNaN(ratio);
                        scaledHeight = (int) Math.ceil(d * ratio);
                    }
                    // Images narrower than 320 keep a scale of 1. Otherwise the scale fits the
                    // decoded width to the root: in the example above, 1000/1500 ≈ 0.667 gives
                    // levels 0.667, 2.667 and 4.667.
                    float scale = imageWidth >= 320 ? ((float) width) / ((float) scaledWidth) : 1.0f;
                    // Example: a 400 by 300 image on that root keeps its size, and its scale is
                    // 1000/400 = 2.5, giving levels 1, 2.5 and 4.5. Annotations are shown now, or
                    // parked for onHiddenChanged if the fragment is not user visible.
                    if (scale > 1.0f) {
                        galleryImageView.setScaleLevels(1.0f, scale, 2.0f + scale);
                        if (imagePreviewFragment.userVisible) {
                            imagePreviewFragment.fileRepository.showAnnotations();
                        } else {
                            imagePreviewFragment.pendingShowAnnotations.getAndSet(true);
                        }
                    } else {
                        galleryImageView.setScaleLevels(scale, 2.0f + scale, 4.0f + scale);
                    }
                    final int targetWidth = scaledWidth;
                    final int targetHeight = scaledHeight;
                    // With a thumbnail, the entry animation is queued, the thumbnail is shown
                    // stretched to the decode size, the reference is dropped, and the full request
                    // is delayed 32 ms. Without a thumbnail, the request is made at once.
                    if (imagePreviewFragment.previewBitmap != null) {
                        // imageHeight and the root height are passed as the two ints here and as
                        // the first two ints of loadHighResImage.
                        imagePreviewFragment.animateToPreview(imageHeight, height, scale);
                        // Scaling with filter set to false does no bilinear filtering.
                        galleryImageView.setImageDrawable(new BitmapDrawable(imagePreviewFragment.getResources(), Bitmap.createScaledBitmap(imagePreviewFragment.previewBitmap, targetWidth, targetHeight, false)));
                        imagePreviewFragment.previewBitmap = null;
                        galleryImageView.postDelayed(() -> imagePreviewFragment.loadHighResImage(fileInfo, imageHeight, height, scale, targetWidth, targetHeight), 32);
                    } else {
                        imagePreviewFragment.loadHighResImage(fileInfo, imageHeight, height, scale, targetWidth, targetHeight);
                    }
                }
            } else {
                Toast.makeText(imagePreviewFragment.getContext(), R.string.error_loading_image, 1).show();
            }
        }
        return true;
    }

    public PreDrawSizer(ImagePreviewFragment imagePreviewFragment) {
        this.fragment = imagePreviewFragment;
    }
}
