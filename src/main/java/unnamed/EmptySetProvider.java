/*
 * Provider whose get returns createEmptySet(), an AccountModelTarget built from
 * SwitchingProvider.newService() on each call.
 */
package unnamed;

import javax.inject.Provider;

public final class EmptySetProvider<T> implements Provider {
    public static final AccountModelTarget createEmptySet() {
        return AccountModelTarget.of(SwitchingProvider.newService());
    }

    @Override
    public final Object get() {
        return createEmptySet();
    }
}
