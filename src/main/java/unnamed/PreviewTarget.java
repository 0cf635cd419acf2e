/*
 * Receives the full-resolution image into a target sized to the decode dimensions. It tags the
 * gallery view with the image URL and asks the fragment to run the entry layout with the stored
 * ints and scale. It then replaces the shown drawable and starts it if it is animatable.
 */
package unnamed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.util.Locale;

final class PreviewTarget extends CustomViewTarget {
    final ImagePreviewFragment fragment;
    final EntryMessage entry;
    final int width;
    final int height;
    final float scale;

    /**
     * The first two ints size the request. The scaledWidth and scaledHeight arguments are kept as
     * this.width and this.height for animateToPreview, so these fields do not hold the target
     * size.
     */
    public PreviewTarget(ImagePreviewFragment imagePreviewFragment, int width, int height, EntryMessage entry, int scaledWidth, int scaledHeight, float scale) {
        super(width, height);
        this.fragment = imagePreviewFragment;
        this.entry = entry;
        this.width = scaledWidth;
        this.height = scaledHeight;
        this.scale = scale;
    }

    @Override
    public final void onResourceReady(Object obj, ImageTransition transition) {
        Drawable drawable = (Drawable) obj;
        String str = ImagePreviewFragment.TAG;
        Locale locale = Locale.ENGLISH;
        EntryMessage entry = this.entry;
        Object[] args = {entry.thumbnailUrl, Integer.valueOf(drawable.getIntrinsicWidth()), Integer.valueOf(drawable.getIntrinsicHeight())};
        String.format(locale, "onResourceReady >>  %s (w%d, h%d)", args);
        // The tag records which URL the view now shows, under R.id.tag_image_path.
        this.fragment.galleryView.setTag(R.id.tag_image_path, entry.thumbnailUrl);
        this.fragment.animateToPreview(this.width, this.height, this.scale);
        this.fragment.galleryView.setImageDrawable(drawable);
        // Animated drawables do not play until started, so they are started right after being set.
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }
}
