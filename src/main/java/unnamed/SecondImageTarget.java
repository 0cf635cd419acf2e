package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Stores the loaded second bitmap on ImageDiffFragment and starts an animated diff only if
 * firstBitmap is already set. Whichever load finishes last therefore triggers computeDiff. A
 * failed load shows the fragment's load error.
 */
final class SecondImageTarget extends BaseTarget {
	@Override
	public final void onLoadStarted(Drawable placeholder) {}

	final ImageDiffFragment owner;

	@Override
	public final void onResourceReady(Object resource, ayq transition) {
		Bitmap bitmap = (Bitmap)resource;
		owner.secondBitmap = bitmap;
		if (owner.firstBitmap != null)
			owner.computeDiff(true);
	}

	@Override
	public final void onLoadFailed(Drawable errorDrawable) {
		owner.showLoadError();
	}

	public SecondImageTarget(ImageDiffFragment owner) {
		this.owner = owner;
	}
}
