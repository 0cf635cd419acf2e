/*
 * Runs when the suggestion request is disposed and stops the suggestion-loading timer for the
 * start trace recorded by the runnable, so a cancelled lookup does not leave the timer running.
 */
package unnamed;

final class SearchSuccessCallback implements Action {
    private final SearchQueryRunnable request;
    private final TimerMetric startTrace;

    public SearchSuccessCallback(SearchQueryRunnable request, TimerMetric startTrace) {
        this.request = request;
        this.startTrace = startTrace;
    }

    @Override
    public final void run() {
        request.helper.fragment.stopTimerFor(
                TraceSections.SEARCH_SUGGESTIONS_LOADING, startTrace);
    }
}
