package unnamed;

import android.util.Log;

/**
 * Gets the diff result on the main thread. The compute timer is stopped on both success and error;
 * an error hides the progress bar and shows the load error.
 */
final class ImageDiffCallback extends BaseAsyncTask {
	final ImageDiffFragment owner;

	final TimerMetric loadingToken;
	final boolean animate;

	@Override
	public final void onError(Throwable t) {
		owner.timerManager.stop(loadingToken, TraceSections.IMAGE_DIFF_COMPUTE);
		Log.e(ImageDiffFragment.TAG, "Error computing the image diff", t);
		owner.showLoadError();
	}

	@Override
	public final void onSuccess(Object result) {
		DiffResult asyncImageDiffer$DiffResult = (DiffResult)result;
		owner.timerManager.stop(loadingToken, TraceSections.IMAGE_DIFF_COMPUTE);
		// animate is carried over from the computeDiff call that started this work.
		owner.showDiff(asyncImageDiffer$DiffResult, animate);
	}

	@Override
	public final void onComplete() {}

	public ImageDiffCallback(ImageDiffFragment owner, TimerMetric loadingToken, boolean animate) {
		this.owner = owner;
		this.loadingToken = loadingToken;
		this.animate = animate;
	}
}
