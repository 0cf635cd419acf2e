/*
 * Subscriber for CachingLoader.load. c calls persist on the owner for each object, then reports
 * success with that object. b reports failure with no data. a does nothing.
 */
package unnamed;

final class LoaderSubscriber extends ktq {
	final CachingLoader owner;
	final x observer;

	public LoaderSubscriber(CachingLoader cachingLoader, x liveData) {
		owner = cachingLoader;
		observer = liveData;
	}

	@Override
	public final void b(Throwable throwable) {
		x liveData = observer;
		liveData.g(Resource2.failure(1, throwable, null));
	}

	@Override
	public final void c(Object object) {
		CachingLoader cachingLoader = owner;
		cachingLoader.persist(object);
		x liveData = observer;
		liveData.g(Resource2.success(1, object));
	}

	@Override
	public final void a() {
	}
}
