/*
 * Takes the drawable produced by an image load and puts it on a chip as a circular icon.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.material.chip.Chip;

final class ChipImageTarget implements ImageLoadCallback {
    final Chip chip;

    public ChipImageTarget(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final boolean onLoadFailed(ImageLoadError imageLoadError) {
        // Returns false and leaves the chip untouched, so whatever icon was set before the load
        // stays visible.
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, int index) {
        Bitmap bitmap;
        Drawable drawable = (Drawable) resource;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        this.chip.n(new CircleBitmapDrawable(bitmap));
        return true;
    }
}
