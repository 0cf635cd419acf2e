/*
 * Observer that keeps the consumer it wraps in a public field.
 */
package unnamed;

public final class ObserverBinding<T> implements Observer<T> {
	public final Consumer<? super T> observer;
	public ObserverBinding(Consumer<? super T> consumer) {
		observer = consumer;
	}
}
