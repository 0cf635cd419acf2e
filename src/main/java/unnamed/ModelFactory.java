/*
 * Creates ac instances from a class-keyed provider map. a first tries an exact key, then falls
 * back to the first entry, in map iteration order, whose key is a subclass of the requested class.
 * hwi.e gets whether a provider was found, plus an "unknown model class" message. Exceptions from
 * get are rethrown wrapped in RuntimeException.
 */
package unnamed;

import java.util.Map;

import javax.inject.Provider;

public final class ModelFactory implements ad {
	private final Map<Class<? extends ac>, Provider<ac>> providers;

	@Override
	public final <T extends ac> T a(Class<T> modelClass) {
		boolean flag;
		Provider<ac> entry = providers.get(modelClass);
		if (entry == null) {

			for (Map.Entry<Class<? extends ac>, Provider<ac>> entry2 : providers.entrySet()) {
				if (!modelClass.isAssignableFrom(entry2.getKey())) continue;
				entry = entry2.getValue();
				break;
			}
		}
		if (entry == null) {
			flag = false;
		} else {
			flag = true;
		}
		String valueOf = String.valueOf(modelClass);
		hwi.e(flag, new StringBuilder(String.valueOf(valueOf).length() + 20).append("unknown model class ").append(valueOf).toString());
		try {
			return (T) entry.get();
		}
		catch (Exception exception) {
			throw new RuntimeException(exception);
		}
	}

	public ModelFactory(Map<Class<? extends ac>, Provider<ac>> map) {
		providers = map;
	}
}
