/*
 * Base class for deleting an entity. delete reports failure at once on a null entity. Otherwise it
 * reports loading and runs a chain that starts from a ConstantCallable of the entity, switches
 * through o to createDeleteObservable, and is subscribed by an EntityDeleteSubscriber. That
 * subscriber calls removeEntity.
 */
package unnamed;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

public abstract class EntityDeleter<T, R> {
	protected final CredentialsManager credentialsManager;
	protected final GalleryDatabase database;

	public final void delete(T entity, x<Resource2<T>> liveData) {
		if (entity == null) {
			liveData.g(Resource2.failure(1, new NullPointerException("Entity to delete was null"), null));
			return;
		}
		liveData.g(Resource2.loading(1, null));
		DeferredResult.i(new ConstantCallable(entity)).o(new DeleteFunction(this, entity)).E(kto.b()).w(kto.b())
				.C(new EntityDeleteSubscriber(this, entity, liveData));
	}

	protected EntityDeleter(CredentialsManager credentialsManager, GalleryDatabase database) {
		this.credentialsManager = credentialsManager;
		this.database = database;
	}

	protected abstract DeferredResult<R> createDeleteObservable(T t);

	protected abstract void removeEntity(T t);
}
