// Stand-in for Google Play services' feedback API: with no feedback service on hand, a submitted
// report is written to the log, and the returned future completes at once.
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.feedback.FeedbackOptions;

public final class Feedbacks {
    private Feedbacks() {}

    public static FeedbackContext create(Context context) {
        return new FeedbackContext(context.getPackageName());
    }

    public static ListenableFuture<Void> submit(String config, FeedbackOptions options) {
        String account = options.a == null ? "no account" : options.a.name;
        int attachments = options.h == null ? 0 : options.h.size();
        Log.i("Feedback", "Feedback from " + config + " for " + account + ": " + options.b + ", "
                + attachments + " attachments, " + options.n);
        return Futures.immediateVoidFuture();
    }
}
