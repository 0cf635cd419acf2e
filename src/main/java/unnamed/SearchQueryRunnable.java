/*
 * Runs on the helper's executor after the debounce delay and starts a remote suggestion search for
 * one query, limited to 5 projects. It starts a suggestion-loading timer that RemoteSearchCallback
 * or, on disposal, SearchSuccessCallback stops. The callback is registered with the fragment so
 * the fragment can dispose it.
 */
package unnamed;

final class SearchQueryRunnable implements Runnable {
    final SearchHelper helper;
    public final String query;

    public SearchQueryRunnable(SearchHelper helper, String query) {
        this.helper = helper;
        this.query = query;
    }

    @Override
    public final void run() {
        final TimerMetric startTrace =
                helper.fragment.startTimer(TraceSections.SEARCH_SUGGESTIONS_LOADING);
        DisposingView fragment = helper.fragment;
        DeferredResult<ListProjectsResponse> deferred =
                helper.searchService.searchProjects(null, query, 5)
                        .doOnDispose(new SearchSuccessCallback(this, startTrace));
        RemoteSearchCallback callback = new RemoteSearchCallback(this, startTrace);
        deferred.subscribe(callback);
        // Registering the callback lets the fragment dispose of the request later.
        fragment.addDisposable(callback);
    }
}
