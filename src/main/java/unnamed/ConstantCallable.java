/*
 * Callable whose call returns the constructor's object, unchanged, every time.
 */
package unnamed;

import java.util.concurrent.Callable;

final class ConstantCallable implements Callable {
	private final Object value;

	public ConstantCallable(Object obj) {
		value = obj;
	}

	@Override
	public final Object call() {
		return value;
	}
}
