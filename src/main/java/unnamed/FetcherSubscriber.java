/*
 * Subscriber for CachingFetcher.fetch. c calls persist on the owner for each object, then reports
 * success with that object. b reports failure with no data. a does nothing.
 */
package unnamed;

final class FetcherSubscriber extends ktq {
	final CachingFetcher owner;
	final x observer;

	public FetcherSubscriber(CachingFetcher cachingFetcher, x liveData) {
		owner = cachingFetcher;
		observer = liveData;
	}

	@Override
	public final void b(Throwable throwable) {
		x liveData = observer;
		liveData.g(Resource2.failure(1, throwable, null));
	}

	@Override
	public final void c(Object object) {
		CachingFetcher cachingFetcher = owner;
		cachingFetcher.persist(object);
		x liveData = observer;
		liveData.g(Resource2.success(1, object));
	}

	@Override
	public final void a() {
	}
}
