/*
 * Observer that logs errors under BaseProjectFragment's tag and ignores results and completion;
 * each result must be a Boolean or the cast throws.
 */
package unnamed;

import android.util.Log;

final class MemoryRecordObserver extends ApiCallback {
    public MemoryRecordObserver() {
    }

    @Override
    public final void onError(Throwable e) {
        Log.e(BaseProjectFragment.TAG, "Error recording memory", e);
    }

    @Override
    public final void onNext(Object t) {
        Boolean status = (Boolean) t;
    }

    @Override
    public final void onComplete() {
    }
}
