/*
 * Base class whose result is handed to persist before it is reported. fetch first gives the x a
 * Resource2.loading value. It then builds the subclass's DeferredResult from createObservable,
 * applies w(kto.b()), and subscribes a FetcherSubscriber, which calls persist on each received
 * item before reporting success. Subclasses share credentialsManager and database.
 */
package unnamed;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

public abstract class CachingFetcher<T> {
	protected final CredentialsManager credentialsManager;
	protected final GalleryDatabase database;

	public final void fetch(x<Resource2<T>> liveData) {
		x liveData2 = liveData;
		liveData2.g(Resource2.loading(1, null));
		DeferredResult<T> apiObservable = createObservable();
		DeferredResult<T> delegate = apiObservable.w(kto.b());
		delegate.C(new FetcherSubscriber(this, liveData));
	}

	protected CachingFetcher(CredentialsManager credentialsManager, GalleryDatabase database) {
		this.credentialsManager = credentialsManager;
		this.database = database;
	}

	protected abstract DeferredResult<T> createObservable();

	protected abstract void persist(T item);
}
