/*
 * Wraps an observer so its c runs only if it flips the owner's pending flag from true to false;
 * after one set, only the first wrapper to run forwards the value.
 */
package unnamed;

final class OnceObserver implements y {
    private final SingleEventLiveData liveData;
    private final y observer;

    @Override
    public final void c(Object obj) {
        SingleEventLiveData singleEventLiveData = this.liveData;
        y observer = this.observer;
        if (singleEventLiveData.pending.compareAndSet(true, false)) {
            observer.c(obj);
        }
    }

    public OnceObserver(SingleEventLiveData singleEventLiveData, y observer) {
        this.liveData = singleEventLiveData;
        this.observer = observer;
    }
}
