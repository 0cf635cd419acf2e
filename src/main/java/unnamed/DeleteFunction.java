/*
 * knh whose a ignores its argument and returns deleter.createDeleteObservable for the entity bound
 * at construction.
 */
package unnamed;

final class DeleteFunction implements knh {
	private final EntityDeleter deleter;
	private final Object entity;

	@Override
	public final Object a(Object obj) {
		EntityDeleter entityDeleter = deleter;
		return entityDeleter.createDeleteObservable(entity);
	}

	public DeleteFunction(EntityDeleter deleter, Object entity) {
		this.deleter = deleter;
		this.entity = entity;
	}
}
