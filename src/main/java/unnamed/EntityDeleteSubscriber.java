/*
 * Subscriber used by EntityDeleter.delete. b logs the throwable and reports failure carrying the
 * entity. a calls removeEntity on the entity, then reports success with it. c discards every
 * emitted value, so nothing from the delete result is read.
 */
package unnamed;

import android.util.Log;

final class EntityDeleteSubscriber extends ktq {
	final EntityDeleter deleter;
	final Object entity;
	final x observer;

	public EntityDeleteSubscriber(EntityDeleter entityDeleter, Object object, x liveData) {
		deleter = entityDeleter;
		entity = object;
		observer = liveData;
	}

	@Override
	public final void b(Throwable throwable) {
		Log.e(getClass().getSimpleName(), "Error deleting an entity", throwable);
		x liveData = observer;
		liveData.g(Resource2.failure(1, throwable, entity));
	}

	@Override
	public final void c(Object obj) {
	}

	@Override
	public final void a() {
		EntityDeleter<Object, Object> entityDeleter = this.deleter;
		Object obj = this.entity;
		entityDeleter.removeEntity(obj);
		this.observer.g(Resource2.success(1, obj));
	}
}
