/*
 * On load failure, shows the logo drawable in the row's image and returns true. On success it
 * returns false and leaves the row unchanged.
 */
package unnamed;

import android.graphics.drawable.Drawable;

final class PlaceholderRequestListener implements ImageLoadCallback {
    final InspectInfoViewHolder holder;

    @Override
    public final boolean onResourceReady(Object obj, int i) {
        Drawable drawable = (Drawable) obj;
        return false;
    }

    public PlaceholderRequestListener(InspectInfoViewHolder inspectInfoViewHolder) {
        this.holder = inspectInfoViewHolder;
    }

    @Override
    public final boolean onLoadFailed(ImageLoadError error) {
        this.holder.imageView.setImageResource(R.drawable.logo_shape);
        return true;
    }
}
