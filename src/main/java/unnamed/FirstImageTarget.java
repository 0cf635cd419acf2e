/*
 * Stores the loaded first bitmap on ImageDiffFragment and starts an animated diff only if
 * secondBitmap is already set. Whichever load finishes last therefore triggers computeDiff. A
 * failed load shows the fragment's load error.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

final class FirstImageTarget extends BaseTarget {
	final ImageDiffFragment owner;

	@Override
	public final void onLoadStarted(Drawable placeholder) {}

	@Override
	public final void onResourceReady(Object resource, ayq transition) {
		Bitmap bitmap = (Bitmap)resource;
		owner.firstBitmap = bitmap;
		if (owner.secondBitmap != null)
			owner.computeDiff(true);
	}

	@Override
	public final void onLoadFailed(Drawable errorDrawable) {
		owner.showLoadError();
	}

	public FirstImageTarget(ImageDiffFragment owner) {
		this.owner = owner;
	}
}
