/*
 * Copies loaded entry lists into the iteration dialog's adapter. When the stream ends, by
 * completion or by error, it stops the loading timer under the dialog-loading trace.
 */
package unnamed;

final class InspectInfoSubscriber extends BaseAsyncTask {
    final IterationSelectionDialog fragment;
    final TimerMetric timer;

    public InspectInfoSubscriber(IterationSelectionDialog iterationSelectionDialog, TimerMetric timerMetric) {
        this.fragment = iterationSelectionDialog;
        this.timer = timerMetric;
    }

    @Override
    public final void onError(Throwable th) {
        // Errors stop the timer under the same trace as completion.
        this.fragment.iterationRepository.stop(this.timer, TraceSections.ITERATIONS_DIALOG_LOADING);
    }

    @Override
    public final void onComplete() {
        this.fragment.iterationRepository.stop(this.timer, TraceSections.ITERATIONS_DIALOG_LOADING);
    }

    @Override
    public final void onNext(Object obj) {
        EntryListMessage entryListMessage = (EntryListMessage) obj;
        IterationListAdapter iterationListAdapter = this.fragment.adapter;
        // Each emission replaces the adapter's items outright and rebinds every row.
        iterationListAdapter.items = entryListMessage.entries;
        iterationListAdapter.notifyDataSetChanged();
    }
}
