/*
 * Runnable holding one snapshot of upload counts and an optional thumbnail URI, which it applies
 * to an UploadProgress view when run. Zero queued and zero done dismisses the view. All done shows
 * success and dismisses after 3 seconds, or shows the failure panel. Otherwise it shows "n of
 * total" progress, reveals the view if hidden and loads the thumbnail.
 */
package unnamed;

import android.net.Uri;
import android.view.ViewGroup;

import com.google.android.apps.improv.main.widget.UploadProgress;

/** Updates the visual of the upload progress */
public final class UploadProgressUpdate implements Runnable {
  public UploadProgressUpdate(UploadProgress view, int queued, int done, int failed, Uri hiResUri) {
    this.view = view;
    this.queued = queued;
    this.done = done;
    this.failed = failed;
    this.uri = hiResUri;
  }

  @Override
  public final void run() {
    int total;
    UploadProgress view = this.view;
    int queued = this.queued;
    int done = this.done;
    int failed = this.failed;
    Uri hiResUri = this.uri;
    // Nothing queued and nothing done means there is nothing to show, so the view is dismissed.
    if (queued != 0 || done != 0) {
      // At the start of a batch the old thumbnail is cleared and the progress panel is shown
      // (VISIBLE 0) instead of the failure panel (GONE 8).
      if (done == 0) {
        view.thumbnail.setImageDrawable(null);
        view.progressContainer.setVisibility(0);
        view.failureContainer.setVisibility(8);
      }

      total = queued + done;
      // All work finished. The bar is filled, then either success text with a delayed dismiss is
      // shown, or a count of failures with the failure panel.
      if (queued == 0 && done > 0) {
        view.progressIndicator.setProgress(view.progressIndicator.getMax());
        if (failed == 0 && view.getVisibility() != 8) {
          view.statusText.setText(view.getResources().getQuantityString(R.plurals.n_uploads_success, total, total));
          view.postDelayed(() -> view.dismiss(), 3000L);
          return;
        }

        if (failed > 0) {
          view.statusText.setText(view.getResources().getQuantityString(R.plurals.upload_n_queued, failed, failed));
          UiUtil.resetGroup(view);
          view.progressContainer.setVisibility(8);
          view.failureContainer.setVisibility(0);
          return;
        }
      }

      view.progressIndicator.setMax(total);
      // Example: done 2 and queued 3 give total 5. The text shows item 3 of 5, since min(done + 1,
      // total) is used, and the bar is at 2 of 5.
      view.statusText.setText(view.getResources().getString(R.string.upload_progress, Integer.valueOf(Math.min(done + 1, total)), total));
      // Revealing a hidden view. The parent group is reset, and any pending delayed show is
      // removed before it is reposted, so only one is queued. A showDelay of 0 or less shows the
      // indicator at once.
      if (view.getVisibility() == 8) {
        UiUtil.resetGroup((ViewGroup)view.getParent());
        ProgressIndicatorBase indicator = view.progressIndicator;
        // Show the indicator, after its delay if one is set
        if (indicator.showDelay > 0) {
          indicator.removeCallbacks(indicator.delayedShow);
          indicator.postDelayed(indicator.delayedShow, indicator.showDelay);
        } else {
          indicator.delayedShow.run();
        }
        view.setVisibility(0);
      }

      view.progressIndicator.setProgress(done);
      // The thumbnail is reloaded only when a URI was given. The previous load is cleared first.
      if (hiResUri != null) {
        view.imageLoader.clear(view.thumbnail);
        view.imageLoader.load(hiResUri).apply(BitmapImageRequest.defaultOptions()).transition(ImageTransitions.defaultTransition()).into(view.thumbnail);
      }
    } else {
      view.dismiss();
    }
  }

  private final UploadProgress view;
  private final int queued;
  private final int done;
  private final int failed;
  private final Uri uri;
}
