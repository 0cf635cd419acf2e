/*
 * Listens to a row's avatar load: a failure replaces the image with a generic account-circle icon.
 */
package unnamed;

import android.graphics.drawable.Drawable;

final class AvatarLoadListener implements ImageLoadCallback {
    final CollaboratorViewHolder viewHolder;

    public AvatarLoadListener(CollaboratorViewHolder collaboratorViewHolder) {
        this.viewHolder = collaboratorViewHolder;
    }

    @Override
    public final boolean onLoadFailed(ImageLoadError imageLoadError) {
        CollaboratorViewHolder collaboratorViewHolder = this.viewHolder;
        collaboratorViewHolder.avatar.setImageResource(R.drawable.quantum_ic_account_circle_white_24);
        // Reports the failure as handled once the fallback icon is set.
        return true;
    }

    @Override
    public final boolean onResourceReady(Object obj, int i) {
        Drawable drawable = (Drawable) obj;
        // The loaded drawable is not touched here, and false is returned.
        return false;
    }
}
