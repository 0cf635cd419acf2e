/*
 * Reacts to an image load into one ImageView in one of three ways, fixed by which constructor ran.
 * On success only variant 0 acts, painting the view white. On failure variant 0 does nothing,
 * variant 1 clears the loaded-URI tag and shows the avatar placeholder, and variant 2 shows the
 * load-error drawable.
 */
package unnamed;

import android.widget.ImageView;

public final class ThumbnailLoadListener2 implements ImageLoadCallback {
    final ImageView imageView;
    private final int type;

    @Override
    public final boolean onResourceReady(Object model, int dataSource) {
        switch (this.type) {
            case 0:
                // -1 is 0xFFFFFFFF in ARGB, which is opaque white.
                this.imageView.setBackgroundColor(-1);
                return false;
            default:
                return false;
        }
    }

    @Override
    public final boolean onLoadFailed(ImageLoadError error) {
        switch (this.type) {
            case 0:
                return false;
            case 1:
                this.imageView.setTag(R.id.image_loaded_uri, null);
                this.imageView.setImageResource(R.drawable.avatar_placeholder);
                return true;
            default:
                this.imageView.setImageResource(R.drawable.thumbnail_load_error);
                return true;
        }
    }

    public ThumbnailLoadListener2(ImageView aImageView) {
        this.type = 0;
        this.imageView = aImageView;
    }

    /**
     * Only the second argument's type matters, selecting variant 1.
     */
    public ThumbnailLoadListener2(ImageView view, byte[] bArr) {
        this.type = 1;
        this.imageView = view;
    }

    public ThumbnailLoadListener2(ImageView view, char[] cArr) {
        this.type = 2;
        this.imageView = view;
    }
}
